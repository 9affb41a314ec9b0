/*
 * Part of the backend stand-in (see ShopServer): cart with promotion rules, gifts and redemption lines, pickup points,
 * checkout pricing, orders and their payment (a WeChat prepay, paid only through ShopServer.markPaid), after-sales,
 * pickup codes and order messages.
 */
package com.elnetia.youcai.server;

import com.google.gson.*;

import java.util.*;

import static com.elnetia.youcai.server.ShopServer.*;

final class Orders {

    static class Quote {
        double goods, rule, coupon, pointMoney, service, total;
        int usePoint, points;
        JsonObject cp;
        final List<JsonObject> usable = new ArrayList<>();
        boolean giftsOk = true;
    }

    static void init(ShopServer s) {
        for (JsonElement e : s.data("users")) {
            JsonObject d = e.getAsJsonObject();
            User u = s.users.get(I(d, "id") - 1);
            if (d.has("address")) {
                JsonArray a = d.getAsJsonArray("address");
                u.addr = o("CompanyId", a.get(0), "RoomId", a.get(1), "ReciveName", a.get(2), "ReviceMobile", a.get(3));
            }
            for (JsonElement c : arr(d, "couponIds")) {
                Account.issue(s, u, s.coupon(c.getAsInt()));
            }
            for (JsonElement c : arr(d, "basket")) {
                u.cart.add(line(at(c, 0), at(c, 1), 0, ""));
            }
            for (JsonElement c : arr(d, "orders")) {
                List<Line> lines = new ArrayList<>();
                for (JsonElement l : c.getAsJsonObject().getAsJsonArray("lines")) {
                    lines.add(line(at(l, 0), at(l, 1), 0, ""));
                }
                Order ord = make(s, u, lines, quote(s, u, lines, 0, false, 0, 0, new JsonArray()), I(u.addr,
                        "CompanyId"), I(u.addr, "RoomId"),
                        S(u.addr, "ReciveName"), S(u.addr, "ReviceMobile"));
                paid(s, ord);
                ord.state = I(c.getAsJsonObject(), "state");
                if (ord.state == 1) {
                    ord.code = null;
                    ord.msgs.add("支付成功，商品备货中");
                }
            }
        }

        s.on("OrderSystem/GetShopCartListCount", r -> {
            int n = 0;
            for (Line l : s.needUser(r).cart) {
                n += l.count;
            }
            return ok(n);
        });
        s.on("OrderSystem/GetShopCartList", r -> {
            User u = s.needUser(r);
            Set<Integer> chosen = new HashSet<>();
            for (JsonElement e : r.arr("shopCartChooseIdList")) {
                chosen.add(e.getAsInt());
            }
            for (Line l : u.cart) {
                if (chosen.size() > 0 || r.i("onlyOne") == 1) {
                    l.choose = chosen.contains(l.sku) ? 1 : 0;
                }
            }
            return ok(u.cart.isEmpty() ? null : cart(s, u));
        });
        s.on("OrderSystem/AddShopCart", r -> {
            User u = s.needUser(r);
            JsonObject k = s.skus.get(r.i("skuId"));
            if (k == null && s.products.containsKey(r.i("commodityId"))) {
                k = s.products.get(r.i("commodityId")).getAsJsonArray("skus").get(0).getAsJsonObject();
            }
            need(k != null, "商品不存在");
            int sku = I(k, "id"), type = r.i("shopCarType"), delta = r.i("finalnum") > 0 ? r.i("finalnum") : r.i("num");
            need(delta != 0, "数量有误");
            Line have = inCart(u, sku, type);
            if (type > 0) {
                String id = r.s("promotionRuleId");
                JsonObject rule = rule(s, id);
                need(rule != null && gift(rule, sku) != null, "该商品不参加此活动");
                if (delta < 0) {
                    u.cart.remove(have);
                    return ok(null, "已移除");
                }
                need(have == null && gifts(u, id) < I(rule, "max"), "已达到可选数量");
                need(satisfied(s, id, sums(s, u.cart, true)), "未满足活动条件");
                need(I(k, "stock") > 0, "商品已售罄");
                u.cart.add(line(sku, 1, type, id));
                return ok(null, "添加成功");
            }
            int n = (have == null ? 0 : have.count) + delta;
            if (n <= 0) {
                u.cart.remove(have);
                return ok(null, "已移除");
            }
            need(I(k, "stock") > 0, "商品已售罄");
            need(n <= I(k, "stock"), "库存不足");
            if (have == null) {
                u.cart.add(have = line(sku, n, 0, ""));
            }
            have.count = n;
            return ok(null, delta > 0 ? "添加成功" : "修改成功");
        });
        s.on("OrderSystem/ReversedChoose", r -> {
            for (Line l : s.needUser(r).cart) {
                l.choose = r.i("type") == 2 ? 1 : 0;
            }
            return ok(null);
        });
        s.on("OrderSystem/DeleteShopCartById", r -> {
            User u = s.needUser(r);
            Set<Integer> ids = ids(r.arr("SkuIdList"));
            need(u.cart.removeIf(l -> ids.contains(l.sku) && l.type == r.i("ShopCarType")), "商品不在购物车中");
            return ok(null, "删除成功");
        });
        s.on("OrderSystem/DeleteShopCartInvalid", r -> {
            User u = s.needUser(r);
            Set<Integer> ids = ids(r.arr("SkuIdList"));
            Map<String, Double> sums = sums(s, u.cart, true);
            need(u.cart.removeIf(l -> !valid(s, l, sums) && (ids.isEmpty() || ids.contains(l.sku))), "没有失效商品");
            return ok(null, "清除成功");
        });
        s.on("OrderSystem/DeleteShopCartAll", r -> {
            s.needUser(r).cart.clear();
            return ok(null, "已清空");
        });
        s.on("OrderSystem/GetPromotionRuleById", r -> ok(ruleData(s, s.needUser(r), r.s("promotionRuleId"), true)));
        s.on("OrderSystem/GetGoodsRuleById", r -> ok(ruleData(s, s.needUser(r), r.s("promotionRuleId"), false)));

        s.on("OrderSystem/GetCompanyByCutomerIdOrder", r -> {
            User u = s.needUser(r);
            JsonObject store = u.addr == null ? null : s.stores.get(I(u.addr, "CompanyId"));
            if (store == null) {
                return ok(o("CompanyId", 0, "RoomId", 0, "StoreRoom", new JsonObject()));
            }
            return ok(o("CompanyId", I(store, "id"), "RoomId", I(u.addr, "RoomId"), "CompanyName", S(store, "name"),
                    "ReciveName", S(u.addr, "ReciveName"), "ReviceMobile", S(u.addr, "ReviceMobile"),
                    "StoreRoom", room(store, I(u.addr, "RoomId"))));
        });
        s.on("OrderSystem/GetNearbyCompanyList", r -> {
            boolean located = !r.s("longitude").isEmpty() && !r.s("latitude").isEmpty();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : s.stores.values()) {
                if (!(S(st, "name") + S(st, "addr")).contains(r.s("commodityName").trim())) {
                    continue;
                }
                JsonArray rooms = new JsonArray();
                for (JsonElement e : st.getAsJsonArray("rooms")) {
                    rooms.add(room(st, at(e, 0)));
                }
                double dist = located ? distance(r.d("latitude"), r.d("longitude"), D(st, "lat"), D(st, "lng")) : 0;
                out.add(o("CompanyId", I(st, "id"), "CompanyName", S(st, "name"), "CompanyAddress", S(st, "addr"),
                        "Distance", Math.round(dist),
                        "DistanceStr", !located ? "" : dist < 1000 ? Math.round(dist) + "m" : String.format("%.1fkm", dist / 1000), "StoreRoomList", rooms));
            }
            out.sort((a, b) -> Double.compare(D(a, "Distance"), D(b, "Distance")));
            return env(true, "成功", page(out, r.i("pageIndex"), r.i("pageSize")), out.size());
        });

        s.on("OrderSystem/ConfirmOrderMain_New", r -> {
            User u = s.needUser(r);
            List<Line> lines = new ArrayList<>();
            if (r.arr("cartPay").size() > 0) {
                for (JsonElement e : r.arr("cartPay")) {
                    lines.add(checked(s, line(I(e.getAsJsonObject(), "SkuUnitId"), I(e.getAsJsonObject(), "ShopCartCount"), 0, "")));
                }
            } else {
                Map<String, Double> sums = sums(s, u.cart, true);
                for (Line l : u.cart) {
                    if (valid(s, l, sums) && (l.type > 0 || l.choose == 1)) {
                        lines.add(l);
                    }
                }
            }
            need(!lines.isEmpty(), "请选择要结算的商品");
            Quote q = quote(s, u, lines, r.i("cCouponCustomerId"), r.i("cCouponCustomerId") == 0 && r.i("couponId") == 0,
                    r.i("ddpoint"), r.i("doorService"), r.arr("companyServiceIds"));
            JsonArray pay = new JsonArray(), goods = new JsonArray(), coupons = new JsonArray(), services = new JsonArray();
            for (Line l : lines) {
                pay.add(o("CommodityId", s.skuProduct.get(l.sku), "SkuUnitId", l.sku, "ShopCartCount", l.count, "ShopCarType", l.type));
                goods.add(cartLine(s, l));
            }
            for (JsonObject c : q.usable) {
                JsonObject x = c.deepCopy();
                x.addProperty("Isdefault", c == q.cp ? 1 : 0);
                coupons.add(x);
            }
            for (JsonElement e : s.data("services")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.addProperty("CompanyId", r.i("companyId"));
                services.add(x);
            }
            JsonArray msg = list(o("Name", "商品金额", "Money", "¥" + m(q.goods)), o("Name", "活动优惠", "Money", "-¥" + m(q.rule)),
                    o("Name", "优惠券", "Money", "-¥" + m(q.coupon)), o("Name", "幸福豆抵扣", "Money", "-¥" + m(q.pointMoney)),
                    o("Name", "上门服务费", "Money", "¥" + m(q.service)));
            return ok(o("PrepaidMoney", q.total, "QHDateStr", "预计" + day(1) + " 10:00后可到自提点取货", "IsPoint", 1,
                    "UsePoint", q.usePoint, "PointMoney", q.usePoint / 100.0, "DoorService", q.service > 0 ? 1 : 0,
                    "DefaultCoupon", q.cp == null ? null : coupons.get(q.usable.indexOf(q.cp)), "CouponList", coupons, "CartPay", pay,
                    "CommodityListNew", goods, "CompanyService", services, "PaymentMsg", msg));
        });
        s.on("OrderSystem/CreateOrderMain_New", r -> {
            User u = s.needUser(r);
            need(r.arr("cartPay").size() > 0, "请选择要结算的商品");
            JsonObject store = s.stores.get(r.i("companyId"));
            need(store != null && room(store, r.i("roomId")) != null, "请选择自提点");
            need(!r.s("reciveName").trim().isEmpty(), "请输入提货人");
            need(r.s("reviceMobile").matches("1\\d{10}"), "请输入提货人手机号码");
            List<Line> lines = new ArrayList<>();
            for (JsonElement e : r.arr("cartPay")) {
                JsonObject c = e.getAsJsonObject();
                Line l = line(I(c, "SkuUnitId"), I(c, "ShopCartCount"), I(c, "ShopCarType"), "");
                if (l.type > 0) {
                    Line inCart = inCart(u, l.sku, l.type);
                    need(inCart != null, "赠品已失效");
                    l.rule = inCart.rule;
                }
                lines.add(checked(s, l));
            }
            Quote q = quote(s, u, lines, r.i("cCouponCustomerId"), false, r.i("ddpoint"), r.i("doorService"), r.arr("companyServiceIds"));
            need(q.giftsOk, "未满足活动条件");
            need(r.i("cCouponCustomerId") == 0 || q.cp != null, "优惠券不可用");
            for (Line l : lines) {
                JsonObject k = s.skus.get(l.sku);
                k.addProperty("stock", I(k, "stock") - l.count);
                Line inCart = inCart(u, l.sku, l.type);
                if (inCart != null && (inCart.count -= l.count) <= 0) {
                    u.cart.remove(inCart);
                }
            }
            Order ord = make(s, u, lines, q, r.i("companyId"), r.i("roomId"), r.s("reciveName"), r.s("reviceMobile"));
            ord.delivery = r.s("deliveryAddress");
            if (q.cp != null) {
                q.cp.addProperty("UseState", 1);
                q.cp.addProperty("OrderMainId", ord.id);
            }
            if (q.points > 0) {
                Account.point(s, u, -q.points, 5, "抵扣现金", ord.sen);
            }
            u.addr = o("CompanyId", ord.company, "RoomId", ord.room, "ReciveName", ord.name, "ReviceMobile", ord.mobile);
            return env(true, "下单成功", s.wx(s.prepay(u, "order", ord.id, ord.total, null)), ord.id);
        });
        s.on("OrderSystem/OrderPay", r -> {
            Order ord = own(s, r);
            need(ord.state == 0, "订单已支付");
            need(Math.abs(r.d("money") - ord.total) < 0.01, "支付金额有误");
            return ok(s.wx(s.prepay(ord.u, "order", ord.id, ord.total, null)), "请完成支付");
        });
        s.on("OrderSystem/ReadOrderInfo", r -> {
            Order ord = s.order(r.i("orderMainId"));
            need(ord != null, "订单不存在");
            ord.isRead = 1;
            return ok(null, "已读");
        });
        s.on("OrderSystem/OrderPaySuccessIndex", r -> {
            Order ord = s.order(r.i("orderMainId"));
            need(ord != null, "订单不存在");
            return ok(o("OrderSen", ord.sen, "TotleMoney", m(ord.total), "PayTypeStr", ord.state > 0 ? "微信支付" : "待支付",
                    "CustomerMemberMobile", s.seed.get("phone"),
                    "CompanyName", ord.delivery));
        });
        s.on("UserCenter/GetOrderMainList", r -> {
            User u = s.needUser(r);
            List<JsonObject> out = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                Order ord = s.orders.get(i);
                if (ord.u == u && inState(ord, r.i("state"))) {
                    out.add(o("OrderMainId", ord.id, "OrderSen", ord.sen, "CreateTimeStr", ord.created, "PayStateStr", stateStr(ord),
                            "IsRead", ord.isRead, "TotleMoney", ord.total, "OrderDetailList", ord.lines));
                }
            }
            return env(true, "成功", page(out, r.i("pageIndex"), r.i("pageSize")), out.size());
        });
        s.on("OrderSystem/GetUserOrderMainMsg", r -> {
            Order ord = own(s, r);
            JsonObject store = s.stores.get(ord.company), room = room(store, ord.room);
            String address = S(store, "addr") + " " + S(room, "RoomName");
            JsonObject main = o("OrderMainId", ord.id, "StateHandle", ord.state == 0 ? 5 : ord.state == 5 ? 4 : ord.state,
                    "OrderSen", ord.sen,
                    "ComanyAddress", address, "PayTime", ord.paidAt, "PayStateStr", stateStr(ord),
                    "PayTypeStr", ord.state > 0 ? "微信支付" : "未支付", "ReciveName", ord.name, "ReviceMobile", ord.mobile,
                    "TotleMoney", ord.total, "CreateTime", ord.created, "SendTime", ord.state >= 2 ? ord.paidAt : "",
                    "CustomerMemberMobile", s.seed.get("phone"),
                    "Codelist", ord.code == null ? new JsonArray() : list(ord.code), "roomDList", list(S(room, "RoomName")),
                    "OrderDetailList", ord.lines);
            return ok(o("HasOrderService", ord.state > 0 && ord.after == null, "ServiceTypeList", s.data("serviceTypes"), "OrderMain", main,
                    "PayMsg", list(o("Name", "服务费", "Value", "¥" + m(ord.service)), o("Name", "优惠券", "Value", "-¥" + m(ord.coupon)),
                            o("Name", "活动优惠", "Value", "-¥" + m(ord.rule)), o("Name", "幸福豆抵扣", "Value", "-¥" + m(ord.pointMoney)))));
        });
        s.on("OrderSystem/ApplyAfterSaleInfo", r -> {
            Order ord = own(s, r);
            need(ord.state > 0, "订单未支付");
            need(ord.after == null, "该订单已申请售后");
            JsonObject type = find(s.data("serviceTypes"), "ServiceTypeId", r.i("serviceType"));
            need(type != null, "请选择服务类型");
            type = type.deepCopy();
            Set<Integer> ids = ids(r.arr("orderDetailIds")), all = new HashSet<>();
            for (JsonObject l : ord.lines) {
                all.add(I(l, "OrderDetailId"));
            }
            need(all.containsAll(ids), "商品不属于该订单");
            need(r.d("applyMoney") > 0 && r.d("applyMoney") <= ord.total + 0.001, "申请金额有误");
            type.addProperty("Describe", r.s("servicedescribe"));
            type.addProperty("Imgs", r.s("imgstr"));
            type.addProperty("ApplyMoney", r.d("applyMoney"));
            type.add("OrderDetailIds", j(ids.isEmpty() ? all : ids));
            type.addProperty("CreateTime", now());
            ord.after = type;
            ord.isRead = 0;
            ord.msgs.add("售后申请已提交，客服将尽快处理");
            return ok(null, "提交成功");
        });

        s.on("Customer/GetPickUpCodesByUserIdNew", r -> {
            User u = s.needUser(r);
            JsonArray codes = new JsonArray();
            for (Order ord : s.orders) {
                if (ord.u == u && ord.state == 2) {
                    JsonObject store = s.stores.get(ord.company), room = room(store, ord.room);
                    codes.add(o("CreateTime", ord.paidAt, "PickupCode", ord.code, "RoomDetailsName", I(room, "No"),
                            "Address", S(store, "name") + " " + S(room, "RoomNameAddress"), "PickUpState", 0));
                }
            }
            return ok(codes.size() == 0 ? codes : list(o("OrderDetails", codes)));
        });
        s.on("Customer/GetCustomerOrderNoPickListNew", r -> {
            User u = s.needUser(r);
            JsonArray out = new JsonArray();
            for (Order ord : s.orders) {
                for (JsonObject l : ord.u == u && ord.state == 2 ? ord.lines : new ArrayList<JsonObject>()) {
                    out.add(l);
                }
            }
            return ok(out);
        });
        s.on("Customer/GetOrderMainNewsList", r -> {
            User u = s.needUser(r);
            JsonArray out = new JsonArray();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                Order ord = s.orders.get(i);
                if (ord.u == u) {
                    JsonObject first = ord.lines.get(0);
                    String content = ord.msgs.get(ord.msgs.size() - 1), img = S(first, "CommodityImgFirst"),
                            name = S(first, "CommodityName");
                    out.add(o("OrderMainId", ord.id, "headimgurl", img, "ShortName", name, "Content", content,
                            "CommodityCount", ord.lines.size()));
                }
            }
            return ok(out);
        });
    }

    static Line line(int sku, int count, int type, String rule) {
        Line l = new Line();
        l.sku = sku;
        l.count = count;
        l.type = type;
        l.rule = rule;
        return l;
    }

    static Line checked(ShopServer s, Line l) {
        JsonObject k = s.skus.get(l.sku);
        need(k != null && l.count > 0, "商品不存在");
        need(I(k, "stock") >= l.count, S(s.productOf((l.sku)), "name") + "库存不足");
        return l;
    }

    static Line inCart(User u, int sku, int type) {
        for (Line l : u.cart) {
            if (l.sku == sku && l.type == type) {
                return l;
            }
        }
        return null;
    }

    static Set<Integer> ids(JsonArray a) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement e : a) {
            ids.add(e.getAsInt());
        }
        return ids;
    }

    static JsonObject rule(ShopServer s, String id) {
        return find(s.data("rules"), "id", id);
    }

    static String ruleOf(ShopServer s, int sku) {
        return S(s.productOf((sku)), "rule");
    }

    static JsonArray gift(JsonObject rule, int sku) {
        for (JsonElement g : arr(rule, "gifts")) {
            if (at(g, 0) == sku) {
                return g.getAsJsonArray();
            }
        }
        return null;
    }

    static int gifts(User u, String rule) {
        int n = 0;
        for (Line l : u.cart) {
            n += l.type > 0 && l.rule.equals(rule) ? 1 : 0;
        }
        return n;
    }

    static double price(ShopServer s, Line l) {
        return l.type > 0 ? gift(rule(s, l.rule), l.sku).get(1).getAsDouble() : Catalog.sale(s, l.sku);
    }

    /** What the normal lines (only the chosen ones when asked) add up to under each promotion rule. */
    static Map<String, Double> sums(ShopServer s, List<Line> lines, boolean chosen) {
        Map<String, Double> sums = new HashMap<>();
        for (Line l : lines) {
            String rule = ruleOf(s, l.sku);
            if (l.type == 0 && rule != null && (!chosen || l.choose == 1) && I(s.skus.get(l.sku), "stock") > 0) {
                sums.put(rule, sums.getOrDefault(rule, 0.0) + price(s, l) * l.count);
            }
        }
        return sums;
    }

    static boolean satisfied(ShopServer s, String id, Map<String, Double> sums) {
        JsonObject rule = rule(s, id);
        return rule != null && sums.getOrDefault(id, 0.0) >= D(rule, "cond") - 0.001;
    }

    static boolean valid(ShopServer s, Line l, Map<String, Double> sums) {
        return I(s.skus.get(l.sku), "stock") > 0 && (l.type == 0 || satisfied(s, l.rule, sums));
    }

    static JsonObject cartLine(ShopServer s, Line l) {
        JsonObject k = s.skus.get(l.sku);
        int id = s.skuProduct.get(l.sku);
        String name = S(s.products.get(id), "name"), img = s.img("p" + id);
        double price = price(s, l);
        return o("CommodityId", id, "SkuUnitId", l.sku, "CommodityName", name, "CommodityImgStr", img,
                "SkuUnitName", S(k, "name"), "SkuUnitPrice", m(D(k, "price")), "PromotionaPrice", m(price),
                "ActualPrice", m(price), "Price", price,
                "ShopCartCount", l.count, "CommodityCount", l.count, "TotleMoney", roundCents(price * l.count),
                "IsChoose", l.type > 0 ? 1 : l.choose,
                "ShopCarType", l.type, "ShopCarTypeView", l.type == 1 ? "赠品" : l.type == 2 ? "换购" : "",
                "PromotionRuleId", l.type > 0 ? l.rule : ruleOf(s, l.sku));
    }

    static JsonObject cart(ShopServer s, User u) {
        Map<String, Double> sums = sums(s, u.cart, true);
        Map<String, JsonArray> products = new LinkedHashMap<>(), gifts = new HashMap<>();
        JsonArray common = new JsonArray(), invalid = new JsonArray(), rules = new JsonArray();
        double total = 0, off = 0;
        int selected = 0, normal = 0;
        for (Line l : u.cart) {
            boolean ok = valid(s, l, sums);
            String rule = l.type > 0 ? l.rule : ruleOf(s, l.sku);
            if (!ok) {
                invalid.add(cartLine(s, l));
                continue;
            }
            total += l.type > 0 || l.choose == 1 ? price(s, l) * l.count : 0;
            normal += l.type == 0 ? 1 : 0;
            selected += l.type == 0 && l.choose == 1 ? 1 : 0;
            (rule == null ? common : (l.type > 0 ? gifts : products).computeIfAbsent(rule, x -> new JsonArray())).add(cartLine(s, l));
        }
        for (JsonElement e : s.data("rules")) {
            JsonObject rule = e.getAsJsonObject();
            String id = S(rule, "id");
            if (products.containsKey(id) || gifts.containsKey(id)) {
                boolean sat = satisfied(s, id, sums);
                double sum = sums.getOrDefault(id, 0.0);
                int money = sat && I(rule, "type") == 7 ? I(rule, "money") : 0;
                off += money;
                rules.add(o("PromotionId", S(rule, "act"), "PromotionRuleId", id, "PromotionRuleTag", S(rule, "tag"),
                        "PromotionRuleRemark", S(rule, "remark"), "PromotionRuleRemark1",
                        sat ? "已满足活动条件" : "还差" + m(D(rule, "cond") - sum) + "元",
                        "ActivityType", I(rule, "type"), "ConditionMoney", D(rule, "cond"), "IsSatisfy", sat ? 1 : 0, "CouponMoney", money,
                        "PromotionaPriceSum", roundCents(sum), "ProductList", products.getOrDefault(id, new JsonArray()),
                        "PromotionGiftList", gifts.getOrDefault(id, new JsonArray())));
            }
        }
        total = roundCents(total - off);
        return o("IsAllSelect", normal > 0 && selected == normal, "SelectSum", selected, "PromotionaPriceSum", total,
                "PromotionaPriceSumView", m(total), "CouponMoney", (int) off, "PromotionRuleList", rules,
                "CommonProductList", common, "InvalidProductList", invalid,
                "GiftedProductList", o("ProductList", new JsonArray(), "GiftList", new JsonArray()));
    }

    /** A rule's gifts or redemption items (gifts) or the products that count towards it, as the redemption screen lists them. */
    static JsonObject ruleData(ShopServer s, User u, String id, boolean gifts) {
        JsonObject rule = rule(s, id);
        need(rule != null, "活动不存在");
        Map<String, Double> sums = sums(s, u.cart, true);
        boolean sat = satisfied(s, id, sums);
        JsonArray list = new JsonArray();
        if (gifts) {
            for (JsonElement g : arr(rule, "gifts")) {
                Line l = line(at(g, 0), 1, I(rule, "type") == 9 ? 1 : 2, id);
                JsonObject out = cartLine(s, l);
                out.addProperty("IsSaturated", !sat || inCart(u, l.sku, l.type) != null || gifts(u, id) >= I(rule, "max")
                        || I(s.skus.get(l.sku), "stock") <= 0);
                list.add(out);
            }
        } else {
            for (JsonObject p : s.products.values()) {
                if (id.equals(S(p, "rule"))) {
                    JsonObject out = cartLine(s, line(I(p.getAsJsonArray("skus").get(0).getAsJsonObject(), "id"), 1, 0, ""));
                    out.addProperty("IsSaturated", Catalog.saleState(p) == 1);
                    list.add(out);
                }
            }
        }
        double sum = sums.getOrDefault(id, 0.0);
        return o("ConditionMoney", I(rule, "cond"), "CouponMoney", I(rule, "money"), "PromotionRuleDesc", S(rule, "remark"),
                "PromotionaPriceSum", (int) sum, "ActivityType", I(rule, "type"), "PromotionRuleId", id, "PromotionRuleTag", S(rule, "tag"),
                "PromotionRuleRemark", S(rule, "remark"), "IsSatisfy", sat ? 1 : 0, "PromotionGiftList", list);
    }

    /** Prices lines as checkout does: promotion rules, a coupon (the given one, or the best when auto), points, door service. */
    static Quote quote(ShopServer s, User u, List<Line> lines, int couponCustomerId, boolean auto, int ddpoint, int door, JsonArray serviceIds) {
        Quote q = new Quote();
        Map<String, Double> sums = sums(s, lines, false);
        for (Line l : lines) {
            q.goods += price(s, l) * l.count;
            q.giftsOk &= l.type == 0 || satisfied(s, l.rule, sums);
        }
        for (JsonElement e : s.data("rules")) {
            JsonObject rule = e.getAsJsonObject();
            q.rule += I(rule, "type") == 7 && satisfied(s, S(rule, "id"), sums) ? I(rule, "money") : 0;
        }
        double after = roundCents(q.goods - q.rule);
        for (JsonObject c : u.coupons) {
            if (I(c, "UseState") == 0 && S(c, "EndDate").compareTo(day(0)) >= 0 && I(c, "CouponConditionMoney") <= after) {
                q.usable.add(c);
                if (couponCustomerId > 0 ? I(c, "CouponCustomerId") == couponCustomerId
                        : auto && (q.cp == null || I(c, "CouponMoney") > I(q.cp, "CouponMoney"))) {
                    q.cp = c;
                }
            }
        }
        q.coupon = q.cp == null ? 0 : Math.min(I(q.cp, "CouponMoney"), after);
        q.usePoint = Math.max(0, Math.min(u.point / 100 * 100, (int) ((after - q.coupon) / 2) * 100));
        q.points = Math.min(ddpoint, q.usePoint) / 100 * 100;
        q.pointMoney = q.points / 100.0;
        Set<Integer> chosen = ids(serviceIds);
        for (JsonElement e : s.data("services")) {
            q.service += door == 1 && chosen.contains(I(e.getAsJsonObject(), "CompanyServiceId")) ? D(e.getAsJsonObject(),
                    "ServicePrice") : 0;
        }
        q.total = roundCents(Math.max(0, after - q.coupon - q.pointMoney + q.service));
        return q;
    }

    static Order make(ShopServer s, User u, List<Line> lines, Quote q, int company, int room, String name, String mobile) {
        Order ord = new Order();
        ord.id = s.id();
        ord.u = u;
        ord.sen = "YC" + fmt(new Date(), "yyyyMMddHHmmss") + ord.id;
        ord.company = company;
        ord.room = room;
        ord.name = name;
        ord.mobile = mobile;
        ord.delivery = S(s.stores.get(company), "name");
        ord.created = now();
        ord.goods = q.goods;
        ord.rule = q.rule;
        ord.coupon = q.coupon;
        ord.pointMoney = q.pointMoney;
        ord.service = q.service;
        ord.total = q.total;
        for (Line l : lines) {
            JsonObject x = cartLine(s, l);
            ord.lines.add(o("OrderDetailId", s.id(), "CommodityId", x.get("CommodityId"), "SkuUnitId", l.sku,
                    "CommodityName", x.get("CommodityName"), "SkuUnitName", x.get("SkuUnitName"),
                    "CommodityImgFirst", x.get("CommodityImgStr"),
                    "CommodityImgStr", x.get("CommodityImgStr"), "SingelPrice", x.get("Price"), "CommodityCount", l.count,
                    "TotleMoney", x.get("TotleMoney"), "SendState", 0));
        }
        ord.msgs.add("订单已提交，请尽快完成支付");
        s.orders.add(ord);
        return ord;
    }

    static boolean paid(ShopServer s, Order ord) {
        if (ord == null || ord.state != 0) {
            return false;
        }
        ord.state = 2;
        ord.paidAt = now();
        ord.isRead = 0;
        do {
            ord.code = String.format("%06d", s.rnd.nextInt(1000000));
        } while (codeTaken(s, ord));
        int earned = (int) ord.total * (ord.u.vip() ? 2 : 1);
        if (earned > 0) {
            Account.point(s, ord.u, earned, ord.u.vip() ? 7 : 1, "购物订单", ord.sen);
        }
        JsonObject store = s.stores.get(ord.company);
        ord.msgs.add("支付成功，商品已送达" + S(store, "name") + S(room(store, ord.room), "RoomName") + "，取货码" + ord.code);
        return true;
    }

    static boolean codeTaken(ShopServer s, Order me) {
        for (Order o : s.orders) {
            if (o != me && me.code.equals(o.code)) {
                return true;
            }
        }
        return false;
    }

    static Order own(ShopServer s, Req r) {
        Order ord = s.order(r.i("orderMainId"));
        need(ord != null && ord.u == s.user(r), "订单不存在");
        return ord;
    }

    static boolean inState(Order ord, int state) {
        return state == -1 || (state == 4 ? ord.after != null : ord.state == state);
    }

    static String stateStr(Order ord) {
        return ord.after != null ? "售后处理中" : new String[]{"未支付", "待发货", "待自提", "待评价", "", "已完成"}[ord.state];
    }

    static JsonObject room(JsonObject store, int id) {
        for (JsonElement e : store == null ? new JsonArray() : store.getAsJsonArray("rooms")) {
            JsonArray x = e.getAsJsonArray();
            if (x.get(0).getAsInt() == id) {
                return o("RoomId", id, "RoomName", x.get(1), "No", x.get(2), "CompanyId", I(store, "id"),
                        "CompanyName", S(store, "name"), "Address", S(store, "addr"), "RoomNameAddress",
                        S(store, "addr") + " " + x.get(1).getAsString());
            }
        }
        return null;
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2)), y = Math.toRadians(lat2 - lat1);
        return 6371000 * Math.hypot(x, y);
    }
}
