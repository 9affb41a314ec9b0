/*
 * Part of the backend stand-in (see ShopServer): home page, banners, categories, search, product details,
 * comments and likes, cookbooks and browse history, answered from the seed catalogue and the server's state.
 */
package com.elnetia.youcai.server;

import com.google.gson.*;

import java.util.*;

import static com.elnetia.youcai.server.ShopServer.*;

/**
 * Indexes the seed catalogue into the server's product, SKU, store and hot-word maps, then hands
 * s.on a lambda for each catalogue endpoint path. The lambdas answer from those maps and from the
 * server's shared comment and order lists and per-user keyword and browse lists. They shape
 * replies with the static helpers below, so a card, goods entry or comment looks the same from
 * every endpoint. The lambdas look products and SKUs up by id, so init must fill the maps before
 * any request is answered. Reviews also write back into the shared orders.
 */
final class Catalog {

    /**
     * Products are keyed by id, and each SKU is indexed twice: once to its own object and once to
     * the id of the product that owns it.
     */
    static void init(ShopServer s) {
        for (JsonElement e : s.data("products")) {
            JsonObject p = e.getAsJsonObject();
            s.products.put(I(p, "id"), p);
            // skuProduct lets comments, cookbook materials and activity rules reach a product when
            // they hold only a SKU id.
            for (JsonElement k : p.getAsJsonArray("skus")) {
                s.skus.put(I(k.getAsJsonObject(), "id"), k.getAsJsonObject());
                s.skuProduct.put(I(k.getAsJsonObject(), "id"), I(p, "id"));
            }
        }
        for (JsonElement e : s.data("stores")) {
            s.stores.put(I(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        // Each hot seed entry pairs a keyword with its starting search count, which SaveKeyWords
        // later raises.
        for (JsonElement e : s.data("hot")) {
            s.hot.put(str(e, 0), at(e, 1));
        }

        s.on("HomePage/HomePageDataAll", r -> {
            JsonArray nodes = new JsonArray();
            for (JsonElement e : s.data("homeNodes")) {
                // Home categories follow homeNodes order, and each one is looked up by id among
                // all nodes.
                JsonObject n = find(s.data("nodes"), "id", e.getAsInt());
                nodes.add(o("NodeId", I(n, "id"), "NodeName", S(n, "name"), "NodeSrc", s.img("n" + I(n, "id"))));
            }
            // A fixed entry with NodeId 0 is appended after the seeded categories, so it is always
            // the last node.
            nodes.add(o("NodeId", 0, "NodeName", "幸福豆", "NodeSrc", s.img("bean")));
            JsonArray acts = new JsonArray(), rec = new JsonArray(), slots = new JsonArray();
            for (JsonElement e : s.data("acts")) {
                acts.add(activity(s, e.getAsJsonObject()));
            }
            // Recommended cards use each flagged product's first SKU with its own promotion price
            // and no activity (0).
            for (JsonObject p : s.products.values()) {
                if (I(p, "rec") == 1) {
                    rec.add(card(s, p.getAsJsonArray("skus").get(0).getAsJsonObject(), null, 0));
                }
            }
            // Slots start on the hour: minutes and seconds are cleared and one hour is taken off,
            // then each of three slots runs two hours. At 14:35 this gives 13:00–15:00,
            // 15:00–17:00 and 17:00–19:00, so the first slot, marked isSelect, holds the current
            // time.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.add(Calendar.HOUR_OF_DAY, -1);
            for (int i = 0; i < 3; i++) {
                String begin = fmt(c.getTime(), "yyyy-MM-dd HH:mm:ss");
                c.add(Calendar.HOUR_OF_DAY, 2);
                String end = fmt(c.getTime(), "yyyy-MM-dd HH:mm:ss");
                JsonArray items = new JsonArray();
                // Every flash-sale SKU appears in every slot, priced at the text in its seckill
                // entry rather than at its promotion price.
                for (JsonElement k : s.data("seckill")) {
                    JsonObject card = card(s, s.skus.get(at(k, 0)), str(k, 1), 0);
                    card.addProperty("BeginDate", begin);
                    card.addProperty("EndDate", end);
                    items.add(card);
                }
                slots.add(o("isSelect", i == 0, "BeginDate", begin, "EndDate", end, "CommodityData", items));
            }
            // PromotionData and PromotionDataList carry the same activities, and the top-level
            // CommodityData repeats the first slot's items.
            return ok(o("NewsList", banners(s, 0), "NodeFirstList", nodes, "PromotionData", acts, "PromotionDataList", acts,
                    "RecommendData", rec, "SearchDefault", s.seed.get("hints"),
                    "SecKillData", o("CommodityStartDateList", slots,
                    "CommodityData", slots.get(0).getAsJsonObject().get("CommodityData"))));
        });
        s.on("HomePage/BannerPagePromotionData", r -> {
            JsonObject a = find(s.data("acts"), "id", r.i("activityId"));
            // An unknown activity still gets its data shape, with an empty CommodityData list, but
            // with a false status.
            if (a == null) {
                return env(false, "活动不存在", o("CommodityData", new JsonArray()), 0);
            }
            JsonObject d = activity(s, a);
            d.add("TransmitContent", o("ActiveRotationImg", s.img("act" + I(a, "id")),
                    "ActiveRotationContent", S(a, "name") + "，新鲜好菜限时优惠", "LinkHomeUrl", "pages/activity/activity?id=" + I(a, "id")));
            return ok(d);
        });
        // Banners are filtered by bannerType; the home page above asks for type 0.
        s.on("HomePage/BannerListByTypeId", r -> ok(banners(s, r.i("bannerType"))));

        s.on("CategoriesPage/GetNodesList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.data("nodes")) {
                JsonObject n = e.getAsJsonObject();
                JsonArray sub = new JsonArray();
                for (JsonElement c : n.getAsJsonArray("sub")) {
                    // Second-level nodes are kept as id and name pairs.
                    sub.add(o("NodeId", str(c, 0), "NodeName", str(c, 1)));
                }
                out.add(o("NodeId", I(n, "id"), "NodeName", S(n, "name"), "PNodeList", sub));
            }
            return ok(out);
        });
        s.on("CategoriesPage/GetCommodityListForHome", r -> {
            // nodeIds is a comma list, and a product matches when its own node or that node's
            // parent is listed, so a top-level id returns the products of all its sub-nodes. An
            // empty nodeIds or keyword skips that test. The keyword is matched against name, title
            // and node name joined together.
            Set<String> nodes = new HashSet<>(Arrays.asList(r.s("nodeIds").split(",")));
            String key = r.s("commodityName").trim();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : s.products.values()) {
                String text = S(p, "name") + S(p, "title") + nodeName(s, I(p, "node"));
                if ((r.s("nodeIds").isEmpty() || nodes.contains(S(p, "node")) || nodes.contains(String.valueOf(parent(s, I(p, "node")))))
                        && (key.isEmpty() || text.contains(key))) {
                    hits.add(p);
                }
            }
            // orderName 1 sorts by sales, highest first, and ignores orderType. orderName 2 sorts
            // by the first SKU's unit price, descending when orderType is 1. Any other value keeps
            // the map's iteration order.
            int dir = r.i("orderType") == 1 ? -1 : 1;
            if (r.i("orderName") == 1) {
                hits.sort(Comparator.comparingInt(p -> -I(p, "sales")));
            } else if (r.i("orderName") == 2) {
                hits.sort(Comparator.comparingDouble(p -> dir * unit(p.getAsJsonArray("skus").get(0).getAsJsonObject())));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : hits) {
                out.add(goods(s, p));
            }
            // A limit of 0 or less falls back to 10 per page, and the total counts every hit, not
            // only this page.
            return env(true, "成功", page(out, r.i("page"), r.i("limit") > 0 ? r.i("limit") : 10), out.size());
        });
        s.on("CategoriesPage/GetCommodityInfo", r -> {
            JsonObject p = s.products.get(r.i("commodityId"));
            need(p != null, "商品不存在");
            int id = I(p, "id");
            JsonArray units = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("skus")) {
                JsonObject k = e.getAsJsonObject();
                // Each SKU's SaleState is 0 while it has stock and 1 when it has none.
                units.add(o("SkuUnitId", I(k, "id"), "CommodityId", id, "SkuUnitName", S(k, "name"), "SkuUnitPrice", D(k, "price"),
                        "PromotionaPrice", D(k, "promo"), "Images", s.img("p" + id), "SkuStock", I(k, "stock"),
                        "SaleState", I(k, "stock") > 0 ? 0 : 1, "IsFlexible", I(p, "flex")));
            }
            // Rules start with the product's own description, if it has one, then add the name of
            // each activity that holds any of its SKUs. The break keeps one activity from being
            // added twice when two of its SKUs match.
            JsonArray rules = S(p, "desc") == null ? new JsonArray() : list(S(p, "desc"));
            for (JsonElement e : s.data("acts")) {
                for (JsonElement k : e.getAsJsonObject().getAsJsonArray("skus")) {
                    if (s.skuProduct.get(k.getAsInt()) == id) {
                        rules.add(S(e.getAsJsonObject(), "name"));
                        break;
                    }
                }
            }
            String content = "<p>" + S(p, "title") + "</p><p><img src=\"" + s.img("p" + id + "c") + "\"/></p>";
            return ok(o("CommodityId", id, "CommodityName", S(p, "name"), "ShortName", S(p, "name"), "CommodityTitle", S(p, "title"),
                    "CommodityImg", s.img("p" + id), "SaleState", saleState(p), "CommodityContent", content, "NodeId",
                    I(p, "node"), "NodeName", nodeName(s, I(p, "node")), "IsFlexible", I(p, "flex"),
                    "CommodityImageArray", list(s.img("p" + id), s.img("p" + id + "b")),
                    "ActivityRuleDescList", rules, "SkuUnits", units));
        });

        s.on("Commodity/GetKeyWords", r -> {
            // Spaces are stripped from the keyword, and an empty keyword returns no suggestions
            // rather than every product.
            String key = r.s("keyWord").replace(" ", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.products.values()) {
                if (!key.isEmpty() && (S(p, "name") + S(p, "title")).contains(key)) {
                    out.add(keyWord(S(p, "name"), 0, S(p, "sales")));
                }
            }
            return ok(out);
        });
        s.on("Commodity/GetKeyWordsHot", r -> {
            List<Map.Entry<String, Integer>> all = new ArrayList<>(s.hot.entrySet());
            // Hot words are ranked by count, highest first, and at most ten are returned.
            all.sort((a, b) -> b.getValue() - a.getValue());
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : all.subList(0, Math.min(10, all.size()))) {
                out.add(keyWord(e.getKey(), 0, e.getValue()));
            }
            return ok(out);
        });
        s.on("Commodity/GetKeyWordsMy", r -> {
            User u = s.user(r);
            List<JsonObject> out = new ArrayList<>();
            // A request without a user gets an empty history.
            for (String k : u == null ? new ArrayList<String>() : u.keys) {
                out.add(keyWord(k, u.id, 1));
            }
            return ok(out);
        });
        s.on("Commodity/SaveKeyWords", r -> {
            String key = r.s("keyWord").trim();
            need(!key.isEmpty(), "关键字不能为空");
            // Every save raises the word's global count by one, starting at 1 for a new word. For
            // a known user the word moves to the front of their history with no duplicates:
            // history [a, b] saving b gives [b, a].
            s.hot.put(key, s.hot.containsKey(key) ? s.hot.get(key) + 1 : 1);
            User u = s.user(r);
            if (u != null) {
                u.keys.remove(key);
                u.keys.add(0, key);
            }
            return ok(new JsonArray(), "保存成功");
        });
        s.on("Commodity/DeleteKeyWords", r -> {
            // Only this user's history is cleared; global hot counts stay as they are.
            s.needUser(r).keys.clear();
            return ok(null, "删除成功");
        });

        s.on("Commodity/GetCookbookInfos", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.data("cookbooks")) {
                JsonObject b = e.getAsJsonObject();
                for (JsonElement m : b.getAsJsonArray("mat")) {
                    // A cookbook is listed once when any of its material SKUs belongs to the
                    // requested product. Unlike the commodity list, limit has no default of 10
                    // here.
                    if (s.skuProduct.get(at(m, 0)) == r.i("commodityId")) {
                        int id = I(b, "id");
                        out.add(o("CookbookId", id, "CookBookName", S(b, "name"), "CookbookCover", s.img("cook" + id)));
                        break;
                    }
                }
            }
            return env(true, "成功", page(out, r.i("page"), r.i("limit")), out.size());
        });
        s.on("Commodity/GetCookbookInfo", r -> {
            JsonObject b = find(s.data("cookbooks"), "id", r.i("cookbookId"));
            need(b != null, "食谱不存在");
            int id = I(b, "id");
            JsonArray mats = new JsonArray(), steps = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("mat")) {
                // Each material entry holds a SKU id and a consumption text, and its price is the
                // SKU's unit price, promotion first.
                JsonObject k = s.skus.get(at(e, 0));
                JsonObject p = s.productOf((I(k, "id")));
                mats.add(o("CookbookId", id, "ProductName", S(p, "name"), "ProductId", I(p, "id"),
                        "SkuUnitId", I(k, "id"), "Consumption", str(e, 1), "CommodityImg", s.pic(p),
                        "CommodityImgFirst", s.pic(p), "SkuUnitPrice", m(unit(k)), "SkuUnitName", S(k, "name")));
            }
            for (JsonElement e : b.getAsJsonArray("steps")) {
                // The image key uses the array size before the step is added, so steps are
                // numbered from 0: cook5s0, cook5s1 and so on.
                steps.add(o("CookbookId", id, "ShowMedia", s.img("cook" + id + "s" + steps.size()), "StepNote", e.getAsString()));
            }
            return ok(o("cookbookInfo", o("CookbookId", id, "CookBookName", S(b, "name"), "CookbookCover", s.img("cook" + id)),
                    "cookMateriallist", mats, "cookingFlowlist", steps));
        });

        s.on("Commodity/GetProductSkuCommentPaged", r -> {
            List<JsonObject> out = new ArrayList<>();
            // Walking backwards returns the product's comments newest first. Replies live in their
            // parent's replies list, not in s.comments, so they never appear here as entries of
            // their own.
            for (int i = s.comments.size() - 1; i >= 0; i--) {
                if (s.comments.get(i).product == r.i("commodityId")) {
                    out.add(comment(s, s.comments.get(i), r.i("customerId"), false));
                }
            }
            return env(true, "成功", page(out, r.i("pageIndex"), r.i("pageSize")), out.size());
        });
        s.on("Commodity/GetProductSkuCommentDetail", r -> {
            Comment c = comment(s, r.s("commentId"));
            need(c != null, "评论不存在");
            // The detail view includes the comment's replies, one level deep.
            return ok(list(comment(s, c, r.i("customerId"), true)));
        });
        s.on("Commodity/CreateProductSkuComment", r -> {
            User u = s.needUser(r);
            need(!r.s("CommentText").trim().isEmpty(), "请输入内容");
            // Type 0 is a reply to an existing comment and takes the parent's SKU; any other type
            // is a review of an order line.
            if (r.i("Type") == 0) {
                Comment parent = comment(s, r.s("ParentCommentId"));
                need(parent != null, "评论不存在");
                parent.replies.add(newComment(s, u, parent.sku, r.s("CommentText"), new JsonArray()));
                return ok(null, "回复成功");
            }
            Order order = null;
            JsonObject line = null;
            // The scan goes on after a hit, so if several lines in the user's orders share the
            // OrderDetailId, the last one wins.
            for (Order o : s.orders) {
                for (JsonObject l : o.lines) {
                    if (o.u == u && I(l, "OrderDetailId") == r.i("OrderDetailId")) {
                        order = o;
                        line = l;
                    }
                }
            }
            need(line != null, "订单商品不存在");
            // Only lines of an order in state 3 can be reviewed, and SendState 7 marks a line as
            // already reviewed, so each line takes one review.
            need(order.state == 3 && I(line, "SendState") != 7, "该商品暂不能评价");
            s.comments.add(newComment(s, u, I(line, "SkuUnitId"), r.s("CommentText"), r.arr("CommentImagesList")));
            line.addProperty("SendState", 7);
            // Once every line is reviewed, the order moves to state 5 and gains a message. With
            // two lines, the first review leaves state 3 and the second sets 5.
            boolean all = true;
            for (JsonObject l : order.lines) {
                all &= I(l, "SendState") == 7;
            }
            if (all) {
                order.state = 5;
                order.msgs.add("订单已完成，感谢您的评价");
            }
            return ok(null, "评价成功");
        });
        s.on("Commodity/CommentActionRecord", r -> {
            User u = s.needUser(r);
            JsonArray ids = r.arr("CommentIdList");
            need(ids.size() > 0, "评论不存在");
            for (JsonElement e : ids) {
                Comment c = comment(s, e.getAsString());
                need(c != null, "评论不存在");
                c.likes.add(u.id);
            }
            return ok(null, "点赞成功");
        });
        s.on("Commodity/CommentActionCancel", r -> {
            User u = s.needUser(r);
            Comment c = comment(s, r.s("commentId"));
            // Cancelling fails both for an unknown comment and for one this user has not liked.
            need(c != null && c.likes.remove(u.id), "尚未点赞");
            return ok(null, "已取消");
        });

        s.on("UserCenter/AddlBrowsErecord", r -> {
            User u = s.needUser(r);
            need(s.products.containsKey(r.i("commodityId")), "商品不存在");
            // Viewing a product again drops that product's records whose CreateTime starts with
            // day(0). The new record then goes in at the front, so the history stays newest first.
            u.browse.removeIf(b -> I(b, "CommodityId") == r.i("commodityId") && S(b, "CreateTime").startsWith(day(0)));
            u.browse.add(0, o("BrowsErecordId", s.id(), "CommodityId", r.i("commodityId"), "CreateTime", now()));
            return ok(null, "记录成功");
        });
        s.on("UserCenter/GetBrowsErecord", r -> {
            User u = s.needUser(r);
            Map<String, JsonArray> days = new LinkedHashMap<>();
            // Grouping happens after paging, so one date can be split across two pages. Dates keep
            // their first-seen order, and the total counts every record.
            for (JsonObject b : page(u.browse, r.i("page"), r.i("limit"))) {
                JsonObject p = s.products.get(I(b, "CommodityId"));
                JsonObject k = p.getAsJsonArray("skus").get(0).getAsJsonObject();
                String date = S(b, "CreateTime").substring(0, 10);
                if (!days.containsKey(date)) {
                    days.put(date, new JsonArray());
                }
                days.get(date).add(o("BrowsErecordId", I(b, "BrowsErecordId"), "CommodityId", I(p, "id"), "CommodityName", S(p, "name"),
                        "ShortName", S(p, "name"), "CommodityImg", s.pic(p), "SkuUnitPrice", unit(k), "SkuStock", I(k, "stock"),
                        "CreateTime", S(b, "CreateTime")));
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, JsonArray> e : days.entrySet()) {
                out.add(o("Key", e.getKey(), "entity", e.getValue()));
            }
            return env(true, "成功", out, u.browse.size());
        });
        s.on("UserCenter/DelBrowsErecord", r -> {
            User u = s.needUser(r);
            // type 2 clears everything. Otherwise browsErecordId is a comma list of record ids,
            // and at least one must match.
            if (r.i("type") == 2) {
                u.browse.clear();
            } else {
                Set<String> ids = new HashSet<>(Arrays.asList(r.s("browsErecordId").split(",")));
                need(u.browse.removeIf(b -> ids.contains(S(b, "BrowsErecordId"))), "记录不存在");
            }
            return ok(null, "删除成功");
        });
    }

    /**
     * The promotion price is used when it is above zero, otherwise the list price: price 12 with
     * promo 9.9 gives 9.9, and with promo 0 gives 12.
     */
    static double unit(JsonObject sku) {
        return D(sku, "promo") > 0 ? D(sku, "promo") : D(sku, "price");
    }

    /**
     * What a cart line or an order pays for a SKU: its flash-sale price while its slot runs, otherwise its own price.
     * Every flash-sale SKU is in each slot, and the first slot runs from an hour before this hour to an hour after.
     */
    static double sale(ShopServer s, int sku) {
        // The first seckill entry for the SKU wins, and its price is stored as text.
        for (JsonElement k : s.data("seckill")) {
            if (at(k, 0) == sku) {
                return Double.parseDouble(str(k, 1));
            }
        }
        // A SKU outside the flash sale falls back to unit(), so promotion price before list price.
        return unit(s.skus.get(sku));
    }

    /**
     * Returns 0 when any SKU has stock, and 1 when all are at zero or the product has no SKUs.
     */
    static int saleState(JsonObject p) {
        for (JsonElement k : p.getAsJsonArray("skus")) {
            if (I(k.getAsJsonObject(), "stock") > 0) {
                return 0;
            }
        }
        return 1;
    }

    static String nodeName(ShopServer s, int node) {
        // Only second-level nodes are searched, so a top-level id gives an empty name.
        for (JsonElement e : s.data("nodes")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("sub")) {
                if (at(c, 0) == node) {
                    return str(c, 1);
                }
            }
        }
        return "";
    }

    /**
     * Returns the top-level id that owns a sub-node. An unknown or top-level id gives 0, which in
     * the list filter only matches a nodeIds entry of 0.
     */
    static int parent(ShopServer s, int node) {
        for (JsonElement e : s.data("nodes")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("sub")) {
                if (at(c, 0) == node) {
                    return I(e.getAsJsonObject(), "id");
                }
            }
        }
        return 0;
    }

    /** A product card of the home page, activities and flash sale; promo null means the SKU's own promotion. */
    static JsonObject card(ShopServer s, JsonObject k, String promo, int activity) {
        JsonObject p = s.productOf((I(k, "id")));
        int flex = I(p, "flex");
        // SaleState here follows this one SKU's stock, while goods() and the product detail use
        // saleState() over all SKUs. The IsFlexibleStr label is filled only when flex is 1.
        return o("CommodityId", I(p, "id"), "ShortName", S(p, "name"), "CommodityImg", s.pic(p), "CommodityImgFirst", s.pic(p),
                "SkuUnitId", I(k, "id"), "SkuUnitName", S(k, "name"), "SkuUnitPrice", m(D(k, "price")),
                "PromotionaPrice", promo != null ? promo : m(D(k, "promo")), "SkuStock", I(k, "stock"),
                "SaleState", I(k, "stock") > 0 ? 0 : 1, "IsFlexible", flex, "IsFlexibleStr", flex == 1 ? "称重" : "", "ActivityRuleDesc", S(p, "desc"),
                "ActivityId", activity);
    }

    static JsonObject activity(ShopServer s, JsonObject a) {
        int id = I(a, "id");
        JsonArray cards = new JsonArray();
        for (JsonElement k : a.getAsJsonArray("skus")) {
            cards.add(card(s, s.skus.get(k.getAsInt()), null, id));
        }
        // ActivityId is sent as a string here but as a number on each card.
        return o("ActivityId", String.valueOf(id), "ActivityName", S(a, "name"),
                "ActivityBannerFirst", s.img("act" + id + "a"), "ActivityBannerSecond", s.img("act" + id + "b"), "CommodityData", cards);
    }

    static JsonArray banners(ShopServer s, int type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (I(b, "type") == type) {
                int id = I(b, "id");
                JsonArray pics = new JsonArray();
                // Detail pictures are numbered from 1 up to the banner's pics count.
                for (int i = 1; i <= I(b, "pics"); i++) {
                    pics.add(s.img("b" + id + "_" + i));
                }
                // A banner tied to an activity gets DataType 9 and an activity link on the
                // server's base URL; others get DataType 1 and an empty Url.
                boolean act = b.has("act");
                out.add(o("NewsId", id, "NewsTitle", S(b, "title"), "NewsImgs", s.img("b" + id), "DataType", act ? 9 : 1,
                        "Url", act ? s.getBaseUrl() + "/activity?id=" + I(b, "act") : "", "NewsContentsList", pics));
            }
        }
        return out;
    }

    static JsonObject goods(ShopServer s, JsonObject p) {
        int id = I(p, "id"), stock = 0;
        JsonArray skus = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject k = e.getAsJsonObject();
            stock += I(k, "stock");
            skus.add(o("SkuUnitId", S(k, "id"), "SkuUnitName", S(k, "name"), "SkuUnitPrice", m(D(k, "price")),
                    "PromotionaPrice", m(D(k, "promo")), "SkuStock", S(k, "stock")));
        }
        // Top-level prices come from the first SKU only, and Price is its unit price, promotion
        // first.
        JsonObject k = p.getAsJsonArray("skus").get(0).getAsJsonObject();
        int flex = I(p, "flex");
        return o("CommodityId", String.valueOf(id), "CommodityName", S(p, "name"), "CommodityTitle", S(p, "title"),
                "ShortName", S(p, "name"),
                "CommodityImg", s.img("p" + id), "NodeId", S(p, "node"), "NodeName", nodeName(s, I(p, "node")), "SaledNum", S(p, "sales"),
                "Price", m(unit(k)), "NormalPrice", m(D(k, "price")), "PromotionPrice", m(D(k, "promo")), "IsFlexible", flex,
                "IsFlexibleStr", flex == 1 ? "称重" : "", "ActivityRuleDesc", S(p, "desc"), "SaleState", saleState(p),
                "SkuList", skus);
    }

    static JsonObject keyWord(String word, int customer, Object number) {
        return o("KeyWords", word, "CustomerId", customer, "Number", number);
    }

    static Comment newComment(ShopServer s, User u, int sku, String text, JsonArray imgs) {
        Comment c = new Comment();
        c.id = s.id();
        c.u = u;
        c.sku = sku;
        // The product comes from the SKU, so the SKU must be indexed in skuProduct.
        c.product = s.skuProduct.get(sku);
        c.text = text;
        c.imgs = imgs;
        c.time = now();
        return c;
    }

    /**
     * Ids are compared as strings, and only top-level comments are searched, so replies cannot be
     * found, liked or answered.
     */
    static Comment comment(ShopServer s, String id) {
        for (Comment c : s.comments) {
            if (String.valueOf(c.id).equals(id)) {
                return c;
            }
        }
        return null;
    }

    static JsonObject comment(ShopServer s, Comment c, int viewer, boolean replies) {
        JsonArray child = new JsonArray();
        // Replies are rendered with replies false, so nesting stops at one level. IsPraise tells
        // whether the viewer's id is among the likes.
        for (Comment rep : replies ? c.replies : new ArrayList<Comment>()) {
            child.add(comment(s, rep, viewer, false));
        }
        return o("CommentId", String.valueOf(c.id), "ProductId", String.valueOf(c.product),
                "CustomerId", String.valueOf(c.u.id), "headimgurl", Account.head(s, c.u), "nickName", c.u.nick, "CreateTime", c.time,
                "CommentText", c.text, "CommentImagesList", c.imgs, "ReplyCount", c.replies.size(), "PraiseCount", c.likes.size(),
                "IsPraise", c.likes.contains(viewer), "ShortName", S(s.products.get(c.product), "name"),
                "SkuUnitName", S(s.skus.get(c.sku), "name"), "ChildCommentResponse", child);
    }
}
