/*
 * Part of the backend stand-in (see ShopServer): accounts and SMS codes, WeChat OAuth, profile and image upload,
 * user centre, points and sign-in, balance and recharge, coupons and membership.
 */
package com.elnetia.youcai.server;

import com.google.gson.*;

import java.util.*;

import static com.elnetia.youcai.server.ShopServer.*;

final class Account {

    static void init(ShopServer s) {
        for (JsonElement e : s.data("users")) {
            s.users.add(GSON.fromJson(e, User.class));
        }
        for (JsonElement e : s.data("comments")) {
            JsonObject d = e.getAsJsonObject();
            JsonArray pics = new JsonArray();
            for (int i = 1; i <= I(d, "pics"); i++) {
                pics.add(s.img("c" + s.comments.size() + "_" + i));
            }
            Comment c = Catalog.newComment(s, s.users.get(I(d, "user") - 1), I(d, "sku"), S(d, "text"), pics);
            for (JsonElement l : arr(d, "likes")) {
                c.likes.add(l.getAsInt());
            }
            s.comments.add(c);
        }

        s.on("AppUser/LoginForApp", r -> {
            User u = s.byMobile(r.s("mobile"));
            need(u != null, "该手机号未注册");
            need(u.pwd != null && u.pwd.equals(r.s("password")), "密码错误");
            return ok(info(s, u), "登录成功");
        });
        s.on("AppUser/LoginSendSms", r -> send(s, r, "login", true));
        s.on("AppUser/LoginForSms", r -> {
            User u = s.byMobile(r.s("mobile"));
            need(u != null, "该手机号未注册");
            s.checkSms("login", r.s("mobile"), r.s("code"));
            return ok(info(s, u), "登录成功");
        });
        s.on("AppUser/LoginForWeChat", r -> {
            String openid = r.s("openid");
            need(!openid.isEmpty(), "微信授权失败");
            for (User u : s.users) {
                if (openid.equals(u.openid)) {
                    return ok(info(s, u), "登录成功");
                }
            }
            User u = create(s, null, null);
            u.openid = openid;
            u.nick = r.s("nickname");
            u.head = r.s("headimgurl");
            u.sex = r.i("sex") == 2 ? 1 : 0;
            return ok(info(s, u), "登录成功");
        });
        s.on("AppUser/RegisterCode", r -> send(s, r, "register", false));
        s.on("AppUser/RegisterUser", r -> {
            need(s.byMobile(r.s("mobile")) == null, "该手机号已注册");
            need(r.s("password").length() >= 6, "密码至少6位");
            s.checkSms("register", r.s("mobile"), r.s("smscode"));
            create(s, r.s("mobile"), r.s("password"));
            return ok(null, "注册成功");
        });
        s.on("AppUser/SetPassWord", r -> {
            User u = s.needUser(r);
            need(u.pwd != null && u.pwd.equals(r.s("oldPassword")), "原密码错误");
            need(r.s("newPassword").length() >= 6, "新密码至少6位");
            u.pwd = r.s("newPassword");
            return ok(null, "修改成功");
        });
        s.on("AppUser/SetPassWordCode", r -> send(s, r, "reset", true));
        s.on("AppUser/SetPassWordBySms", r -> {
            need(r.s("newPassword").length() >= 6, "新密码至少6位");
            s.checkSms("reset", r.s("mobile"), r.s("smscode"));
            s.byMobile(r.s("mobile")).pwd = r.s("newPassword");
            return ok(null, "重置成功");
        });
        s.on("AppUser/SendSetPayPsdSms", r -> send(s, r, "pay", true));
        s.on("AppUser/SetPayPsd", r -> {
            need(r.s("payPsd").matches("\\d{6}"), "支付密码为6位数字");
            s.checkSms("pay", r.s("mobile"), r.s("smscode"));
            s.byMobile(r.s("mobile")).payPwd = r.s("payPsd");
            return ok(null, "设置成功");
        });
        s.on("UserCenter/RegisterCode", r -> send(s, r, "phone", null));
        s.on("UserCenter/UpUserInfo", r -> {
            User u = s.needUser(r);
            if (r.p.containsKey("code")) {
                String mobile = r.s("customerMobile");
                User other = s.byMobile(mobile);
                need(other == null || other == u, "该手机号已被绑定");
                s.checkSms("phone", mobile, r.s("code"));
                u.mobile = mobile;
                return ok(null, "绑定成功");
            }
            if (!r.s("nickname").isEmpty()) {
                u.nick = r.s("nickname");
            }
            if (!r.s("headimgurl").isEmpty()) {
                u.head = r.s("headimgurl");
            }
            if (!r.s("sex").isEmpty()) {
                u.sex = r.i("sex");
            }
            return ok(null, "修改成功");
        });
        s.on("UserCenter/AddImage", r -> {
            need(r.file != null && r.file.length > 0, "请选择图片");
            String path = "/upload/" + s.id() + (r.fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
            s.uploads.put(path, r.file);
            return ok(list(s.getBaseUrl() + path), "上传成功");
        });

        // Only code is read here, and appid, secret and grant_type are ignored; WeChat's real
        // endpoint requires and checks them.
        s.on("/sns/oauth2/access_token", r -> {
            if (r.s("code").isEmpty() || !s.usedAuthCodes.add(r.s("code"))) {
                return o("errcode", 40163, "errmsg", "code been used");
            }
            // Each fresh code yields a different openid, unlike WeChat, where a user's openid for
            // one app stays the same across logins.
            String token = "ACCESS" + s.id(), openid = "o" + Integer.toHexString(r.s("code").hashCode());
            // Tokens are kept here with no expiry, even though the reply says expires_in 7200;
            // WeChat rejects an access_token once it has expired.
            s.tokens.put(token, openid);
            return o("access_token", token, "expires_in", 7200, "refresh_token", "REFRESH" + s.id(), "openid", openid,
                    "scope", "snsapi_userinfo", "unionid", "u" + openid);
        });
        s.on("/sns/userinfo", r -> {
            String openid = s.tokens.get(r.s("access_token"));
            if (openid == null || !openid.equals(r.s("openid"))) {
                return o("errcode", 40001, "errmsg", "invalid credential");
            }
            // Apart from openid and unionid, these profile fields are fixed or derived from the
            // openid; WeChat returns the user's own nickname, sex, region and avatar.
            return o("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4), "sex", 1, "language", "zh_CN",
                    "province", "上海", "city", "上海", "country", "中国", "headimgurl", s.img(openid),
                    "privilege", new JsonArray(), "unionid", "u" + openid);
        });

        s.on("Customer/GetUserCenterInfo", r -> {
            User u = s.needUser(r);
            double spent = 0;
            int count = 0;
            int[] n = new int[5];
            for (Order o : s.orders) {
                for (int st = 0; st < 5 && o.u == u; st++) {
                    n[st] += Orders.inState(o, st) ? 1 : 0;
                }
                count += o.u == u ? 1 : 0;
                spent += o.u == u && o.state > 0 ? o.total : 0;
            }
            JsonArray menu = new JsonArray();
            for (int st = 0; st < 5; st++) {
                menu.add(o("id", st + 1, "count", n[st]));
            }
            return ok(o("Customer", o("CustomerId", u.id, "CustomerMobile", u.mobile, "Money", m(u.money), "Sex", String.valueOf(u.sex),
                    "Point", u.point, "NickName", u.nick, "headimgurl", head(s, u), "ConsumerMoney", m(spent),
                    "CustomerOrderCount", count, "IsVip", u.vip() ? "1" : "0",
                    "EndDate", u.vip() ? u.end : null), "CenterOrderMenuList", menu));
        });

        s.on("Customer/GetSignInModelList", r -> {
            User u = s.needUser(r);
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            JsonArray week = new JsonArray();
            String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            for (int i = 0; i < 7; i++) {
                String d = fmt(c.getTime(), "yyyy-MM-dd");
                week.add(o("Id", i + 1, "WeekName", names[i], "SignInState", u.signed.contains(d) ? 1 : 0));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            JsonArray earn = new JsonArray();
            for (JsonElement e : s.data("earn")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.addProperty("ImgStr", s.img("earn" + earn.size()));
                earn.add(x);
            }
            return ok(o("Point", u.point, "SignInState", u.signed.contains(day(0)) ? 1 : 0,
                    "ListSignInModel", week, "ObtainPointList", earn));
        });
        s.on("Customer/AddCustomerPointHistoryByQd", r -> {
            User u = s.needUser(r);
            need(u.signed.add(day(0)), "今日已签到");
            point(s, u, s.seed.get("signPoint").getAsInt(), 3, "每日签到", "");
            return ok(null, "签到成功");
        });
        s.on("Customer/GetIntegralRankingList", r -> {
            User me = s.user(r);
            String monday = fmt(new Date(new Date().getTime()
                    - 86400000L * ((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7)), "yyyy-MM-dd");
            List<JsonObject> out = new ArrayList<>();
            for (User u : s.users) {
                int score = u.point;
                if (r.i("type") == 1) {
                    score = 0;
                    for (JsonObject h : u.points) {
                        score += I(h, "ChangePoint") > 0 && S(h, "CreateTime").compareTo(monday) >= 0 ? I(h, "ChangePoint") : 0;
                    }
                } else if (r.i("type") == 2 && me != null && me.addr != null
                        && (u.addr == null || I(u.addr, "CompanyId") != I(me.addr, "CompanyId"))) {
                    continue;
                }
                if (score > 0) {
                    out.add(o("Id", u.id, "Img", head(s, u), "Name", u.nick, "Point", score));
                }
            }
            out.sort((a, b) -> I(b, "Point") - I(a, "Point"));
            return ok(page(out, 1, 50));
        });
        s.on("Customer/GetCustomerPointHistoryList", r -> {
            User u = s.needUser(r);
            return ok(monthly(u.points, "ChangePoint", "customerPointHistorys", r));
        });
        s.on("Customer/GetCustomerMoneyChangeList", r -> {
            User u = s.needUser(r);
            return ok(monthly(u.moneys, "ChangeMoney", "customerMoneyChanges", r));
        });
        s.on("Customer/GetConsumerDetails", r -> {
            User u = s.needUser(r);
            List<JsonObject> rows = new ArrayList<>();
            double sum = 0;
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                Order o = s.orders.get(i);
                if (o.u == u && o.state > 0 && o.paidAt.startsWith(month(r))) {
                    sum += o.total;
                    rows.add(o("OrderMainId", o.id, "OrderSen", o.sen, "TotleMoney", o.total, "ConsumerMoney", m(o.total),
                            "CreateTime", o.created, "PayTime", o.paidAt, "CustomerId", u.id));
                }
            }
            return ok(o("Count", rows.size(), "SumTotleMoney", m(sum), "orderMainResponses", page(rows, r.i("page"), r.i("limit"))));
        });

        s.on("Activity/GetRechargeRuleList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.data("recharge")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.remove("coupons");
                x.add("Data", new JsonArray());
                out.add(x);
            }
            return ok(out);
        });
        s.on("Activity/CustomerRecharge", r -> {
            User u = s.needUser(r);
            JsonObject rule = find(s.data("recharge"), "Key", r.s("activityRuleId"));
            if (r.i("type") == 1) {
                need(r.d("actualMoney") >= 100, "自定义金额不能低于100元");
                rule = o("coupons", new JsonArray());
            } else {
                need(rule != null && Math.abs(D(rule, "ConditionMoney") - r.d("actualMoney")) < 0.001, "充值金额有误");
            }
            return ok(s.wx(s.prepay(u, "recharge", 0, roundCents(r.d("actualMoney")), rule)), "请完成支付");
        });

        s.on("CouponControllers/GetCouponCustomer", r -> {
            User u = s.needUser(r);
            JsonArray unused = new JsonArray(), used = new JsonArray(), over = new JsonArray();
            for (int i = u.coupons.size() - 1; i >= 0; i--) {
                JsonObject c = u.coupons.get(i).deepCopy();
                boolean expired = S(c, "EndDate").compareTo(day(0)) < 0;
                (I(c, "UseState") == 1 ? used : expired ? over : unused).add(c);
            }
            return ok(o("unUsedCoupon", unused, "usedCoupon", used, "overCoupon", over));
        });
        s.on("CouponControllers/IssueCouponToCustomer", r -> {
            User u = s.needUser(r);
            JsonArray ids = r.arr("couponIdList");
            need(ids.size() > 0, "请选择优惠券");
            for (JsonElement e : ids) {
                JsonObject c = s.coupon(e.getAsInt());
                need(c != null, "优惠券不存在");
                need(I(c, "get") != 2 || u.vip(), "开通会员后才能领取");
                need(!received(u, I(c, "id")), "您已领取过该优惠券");
                issue(s, u, c);
            }
            return ok(null, "领取成功");
        });

        s.on("Customer/CustomerVipIndex", r -> {
            User u = s.needUser(r);
            JsonArray buys = new JsonArray(), privileges = new JsonArray(), coupons = new JsonArray();
            for (JsonElement e : s.data("plans")) {
                JsonObject p = e.getAsJsonObject();
                buys.add(o("Id", I(p, "Id"), "Name", S(p, "Name"), "OrginPrice", m(D(p, "Money")),
                        "DiscountPrice", m(D(p, "DiscountMoney"))));
            }
            for (JsonElement e : s.data("privileges")) {
                JsonObject x = e.getAsJsonObject().deepCopy();
                x.addProperty("ImgStr", s.img("vip" + I(x, "Id")));
                x.addProperty("ImgStrTwo", s.img("vip" + I(x, "Id") + "b"));
                privileges.add(x);
            }
            int received = 0, returned = 0;
            double saved = 0;
            for (JsonElement e : s.data("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (I(c, "get") == 2) {
                    received += received(u, I(c, "id")) ? 1 : 0;
                    coupons.add(o("CouponId", I(c, "id"), "CouponGetType", 2, "CouponName", S(c, "name"), "CouponMoney", I(c, "money"),
                            "CouponConditionMoney", I(c, "cond"), "CouponConditionMoneyStr", "满" + I(c, "cond") + "元可用",
                            "LimitStr", "满" + I(c, "cond") + "元可用", "EndDate", day(I(c, "days")),
                            "HaveReceived", received(u, I(c, "id")) ? 1 : 0));
                }
            }
            for (JsonObject h : u.points) {
                returned += I(h, "PointType") == 7 ? I(h, "ChangePoint") : 0;
            }
            for (Order o : s.orders) {
                saved += o.u == u && o.state > 0 ? o.coupon + o.rule : 0;
            }
            return ok(o("NickName", u.nick, "IsVip", u.vip() ? "1" : "0", "Point", String.valueOf(u.point),
                    "EndDate", u.vip() ? u.end : null, "ReturnPoint", returned, "SaveMoney", roundCents(saved), "Money", roundCents(u.money),
                    "customerVip_CouponLists", list(o("CouponList", coupons)),
                    "customerVip_Buys", buys, "CustomerVip_PrivilegeList", privileges));
        });
        s.on("Customer/GetMemberCommodityIn", r -> ok(s.data("plans")));
        s.on("Customer/CreateMembershipDetails", r -> {
            User u = s.needUser(r);
            JsonObject plan = find(s.data("plans"), "Id", r.i("memberType"));
            need(plan != null, "会员套餐不存在");
            if (r.i("payType") == 2) {
                need(u.money >= D(plan, "DiscountMoney"), "账户余额不足");
                money(s, u, -D(plan, "DiscountMoney"), 2, "开通会员", "");
                vip(u, plan);
                return ok(null, "开通成功");
            }
            return ok(s.wx(s.prepay(u, "vip", I(plan, "Id"), D(plan, "DiscountMoney"), plan)), "请完成支付");
        });

        s.on("Agent/SaveSuggest", r -> {
            User u = s.needUser(r);
            need(!r.s("content").trim().isEmpty(), "请填写反馈内容");
            s.suggests.add(o("CustomerId", u.id, "Content", r.s("content"), "CreateTime", now()));
            return ok(null, "提交成功，感谢您的反馈");
        });
    }

    static JsonObject send(ShopServer s, Req r, String purpose, Boolean registered) {
        String mobile = r.s("mobile");
        need(mobile.matches("1\\d{10}"), "请输入正确的手机号");
        need(registered == null || registered == (s.byMobile(mobile) != null), registered != null && registered ? "该手机号未注册" : "该手机号已注册");
        s.sms(purpose, mobile);
        return ok(null, "验证码已发送");
    }

    static User create(ShopServer s, String mobile, String pwd) {
        User u = new User();
        u.id = s.id();
        u.mobile = mobile;
        u.pwd = pwd;
        u.nick = mobile == null ? "" : "用户" + mobile.substring(7);
        s.users.add(u);
        for (JsonElement e : s.data("coupons")) {
            if (I(e.getAsJsonObject(), "get") == 1) {
                issue(s, u, e.getAsJsonObject());
            }
        }
        return u;
    }

    static JsonObject info(ShopServer s, User u) {
        return o("CustomerId", u.id, "Sex", u.sex, "Point", u.point, "BindPhone", u.mobile, "IsSenior", u.vip() ? 1 : 0,
                "nickname", u.nick, "headimgurl", head(s, u), "EndDate", u.vip() ? u.end : null);
    }

    static String head(ShopServer s, User u) {
        return u.head != null && !u.head.isEmpty() ? u.head : s.img("u" + u.id);
    }

    static boolean received(User u, int couponId) {
        for (JsonObject c : u.coupons) {
            if (I(c, "CouponId") == couponId) {
                return true;
            }
        }
        return false;
    }

    static void issue(ShopServer s, User u, JsonObject c) {
        String end = day(I(c, "days"));
        u.coupons.add(o("CouponCustomerId", s.id(), "CouponId", I(c, "id"), "CouponName", S(c, "name"),
                "CouponMoney", I(c, "money"), "CouponConditionMoney", I(c, "cond"), "LimitStr", "满" + I(c, "cond") + "元可用",
                "BeginDate", day(0), "EndDate", end, "EndDateStr", "有效期至" + end, "UseState", 0));
    }

    /** Opens the membership, or extends a running one, by the plan's days. */
    static void vip(User u, JsonObject plan) {
        u.end = fmt(new Date(Math.max(new Date().getTime(), u.vip() ? parse(u.end) : 0)
                + 86400000L * I(plan, "TimeLimit")), "yyyy-MM-dd HH:mm:ss");
    }

    static void point(ShopServer s, User u, int delta, int type, String remark, String sen) {
        u.point += delta;
        u.points.add(0, o("PointType", type, "ChangePoint", delta, "CustomerId", u.id,
                "OrderSen", sen, "CreateTime", now()));
    }

    static void money(ShopServer s, User u, double delta, int type, String typeStr, String sen) {
        u.money = roundCents(u.money + delta);
        u.moneys.add(0, o("ChangeTypeStr", typeStr, "ChangeMoney", delta,
                "CustomerId", u.id, "OrderSen", sen,
                "CreateTime", now(), "CreateTimeStr", now()));
    }

    static String month(Req r) {
        String[] d = r.s("date").split("-");
        return d.length < 2 ? "" : String.format("%s-%02d", d[0], Integer.parseInt(d[1].trim()));
    }

    static JsonObject monthly(List<JsonObject> rows, String key, String listKey, Req r) {
        List<JsonObject> hits = new ArrayList<>();
        double in = 0, out = 0;
        for (JsonObject h : rows) {
            if (S(h, "CreateTime").startsWith(month(r))) {
                hits.add(h);
                in += Math.max(0, D(h, key));
                out += Math.max(0, -D(h, key));
            }
        }
        return o("Income", roundCents(in), "Spending", roundCents(out), "Count", hits.size(), listKey, page(hits, r.i("page"), r.i("limit")));
    }
}
