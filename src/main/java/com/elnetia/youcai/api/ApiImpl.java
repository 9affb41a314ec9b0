/*
 * Implements Api by turning each call into one asynchronous HTTP request through OkGo, with the
 * result delivered only to the callback passed to execute. There are three patterns: a GET with
 * query params, a POST with form params, or a POST whose body is a Gson-serialized object sent as
 * application/json. The only shared state is the Context, which most methods set as the request
 * tag so they can be cancelled together. Methods are independent, with a few exceptions: the
 * WeChat token exchange must finish before getWxUserInfo, and each SMS-code request comes before
 * the call that submits that code.
 */
package com.elnetia.youcai.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.wman.sheep.common.utils.TLog;
import com.wman.sheep.okgo.OkGo;
import com.wman.sheep.okgo.callback.AbsCallback;
import com.wman.sheep.okgo.request.GetRequest;
import com.wman.sheep.okgo.request.PostRequest;
import com.elnetia.youcai.entity.GetCounponInfo;
import com.elnetia.youcai.entity.RequestAfterSaleBean;
import com.elnetia.youcai.entity.RequestCreateOrderBean;
import com.elnetia.youcai.entity.RequestDelShopCartIdsBean;
import com.elnetia.youcai.entity.RequestProductCommentBean;
import com.elnetia.youcai.utils.callback.BitmapCallback;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;

/**
 * Keeps no per-request state, so one instance can issue many overlapping requests. Each method
 * returns as soon as the request is queued and reports back only through its callback.
 */
public class ApiImpl implements Api {
    /**
     * Read only as the OkGo tag. Requests tagged with it can be cancelled as a group through
     * OkGo's tag-based cancel, but the untagged requests further down are not reached that way.
     */
    private Context context;

    public ApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public void downloadImage(String imageUrl, BitmapCallback callback) {
        // The URL is used unchanged, with no params added. The Bitmap type argument pairs this
        // request with a callback that produces a Bitmap rather than a String.
        OkGo.<Bitmap>get(imageUrl).tag(context).execute(callback);
    }

    /**
     * 获取accessToken URL = "https://api.weixin.qq.com/sns/oauth2/access_token" type = get
     *
     * @param appId
     * @param appSecret
     * @param authCode
     * @param callback
     */

    @Override
    public void getWxAccessToken(String appId, String appSecret, String authCode, JsonCallback callback) {
        // A standard OAuth2 code exchange. The one-time authCode, the app id and the app secret go
        // as query params, and grant_type is fixed to authorization_code. The response carries the
        // access token and openid that getWxUserInfo needs, so this call must complete first.
        OkGo.<String>get("https://api.weixin.qq.com/sns/oauth2/access_token")
                .tag(context)
                .params("appid", appId)
                .params("secret", appSecret)
                .params("code", authCode)
                .params("grant_type", "authorization_code")
                .execute(callback);
    }


    /**
     * 获取微信用户信息 URL = "https://api.weixin.qq.com/sns/userinfo" type = get
     *
     * @param accessToken
     * @param openid
     * @param callback
     */

    @Override
    public void getWxUserInfo(String accessToken, String openid, JsonCallback callback) {
        // Second step of the WeChat flow; both arguments come from the token response. Nothing
        // here checks them, so an empty or expired token only shows up in the response passed to
        // callback.
        OkGo.<String>get("https://api.weixin.qq.com/sns/userinfo")
                .tag(context)
                .params("access_token", accessToken)
                .params("openid", openid)
                .execute(callback);
    }

    /**
     * 登录接口 type = post
     *
     * @param callback
     */

    @Override
    public void loginForWeChat(Object WeChatUserInfo, JsonCallback callback) {
        // Posts the user-info object as a raw JSON body instead of form fields. Gson uses the
        // object's field names as keys, so the JSON shape is set by that object's class, and a
        // null argument becomes the body text null.
        OkGo.<String>post("http://appapi.shop.example/api/AppUser/LoginForWeChat")
                .tag(context)
                .upString(new Gson().toJson(WeChatUserInfo), MediaType.parse("application/json"))
                .execute(callback);
    }

    /**
     * 获取注册验证码
     * 方式：get
     */
    @Override
    public void getRegisterCode(String mobilePhone, JsonCallback callback) {
        // A GET, so the mobile number travels in the query string. registerUser later submits the
        // received code under the smscode key.
        OkGo.<String>get("http://appapi.shop.example/api/AppUser/RegisterCode")
                .tag(context)
                .params("mobile", mobilePhone)
                .execute(callback);
    }

    /**
     * 注册接口 方式：post
     *
     * @param mobilePhone
     * @param txtCode
     * @param pwd
     */
    @Override
    public void registerUser(String mobilePhone, String txtCode, String pwd, JsonCallback callback) {
        // A POST with params and no upString, so OkGo sends the fields as a form-encoded body
        // rather than in the URL. The keys differ from the Java names: txtCode goes as smscode and
        // pwd as password.
        OkGo.<String>post("https://appapi.shop.example/api/AppUser/RegisterUser")
                .tag(context)
                .params("mobile", mobilePhone)
                .params("smscode", txtCode)
                .params("password", pwd)
                .execute(callback);
    }

    /**
     * 用户名密码登录接口
     * type = post
     *
     * @param userName
     * @param pwd
     * @param callback
     */
    @Override
    public void loginForApp(String userName, String pwd, JsonCallback callback) {
        // A form-encoded POST like registerUser. The userName argument is sent under the mobile
        // key, so the server reads it as a phone number.
        OkGo.<String>post("https://appapi.shop.example/api/AppUser/LoginForApp")
                .tag(context)
                .params("mobile", userName)
                .params("password", pwd)
                .execute(callback);
    }

    /**
     * 发送登录短信验证码
     * <p>
     * type = get
     *
     * @param userName
     * @param callback
     */
    @Override
    public void loginSendSms(String userName, JsonCallback callback) {
        // Only asks for the login code. loginForSms must follow with the same mobile value plus
        // the code the user received.
        OkGo.<String>get("http://appapi.shop.example/api/AppUser/LoginSendSms").tag(context)
                .params("mobile", userName)
                .execute(callback);
    }

    /**
     * 用短信验证码登录
     * type = get
     *
     * @param userName
     * @param code
     * @param callback
     */

    @Override
    public void loginForSms(String userName, String code, JsonCallback callback) {
        // Unlike the password login this is a GET, so both the number and the code appear in the
        // query string.
        OkGo.<String>get("http://appapi.shop.example/api/AppUser/LoginForSms").tag(context)
                .params("mobile", userName)
                .params("code", code)
                .execute(callback);
    }

    /**
     * 修改密码
     * type = post
     *
     * @param customerId
     * @param prePswd
     * @param pswd
     * @param callback
     */
    @Override
    public void rebuildPassWord(int customerId, String prePswd, String pswd, JsonCallback callback) {
        // A form-encoded POST. The int customerId is sent as its decimal text, for example 1024
        // becomes 1024, and the two passwords go as separate fields: prePswd as oldPassword and
        // pswd as newPassword.
        OkGo.<String>post("https://appapi.shop.example/api/AppUser/SetPassWord").tag(context)
                .params("customerId", customerId)
                .params("oldPassword", prePswd)
                .params("newPassword", pswd)
                .execute(callback);
    }

    /**
     * 获取修改密码验证码
     * type = get
     *
     * @param userName
     * @param callback
     */

    @Override
    public void getRebuildPswdCode(String userName, JsonCallback callback) {
        // Requests the code that rebuildPassWordBySms later sends as smscode. The same mobile
        // value has to be used in both calls.
        OkGo.<String>get("http://appapi.shop.example/api/AppUser/SetPassWordCode").tag(context)
                .params("mobile", userName)
                .execute(callback);
    }

    /**
     * 短信验证码修改密码接口
     * type = post
     *
     * @param userName
     * @param code
     * @param callback
     */
    @Override
    public void rebuildPassWordBySms(String userName, String code, String pswd,
                                     JsonCallback callback) {
        // Needs no customerId and no old password, unlike rebuildPassWord. The account is
        // identified only by the mobile key, and the new password goes as newPassword.
        OkGo.<String>post("https://appapi.shop.example/api/AppUser/SetPassWordBySms").tag(context)
                .params("mobile", userName)
                .params("smscode", code)
                .params("newPassword", pswd).execute(callback);
    }

    /**
     * 商品详情
     *
     * @param customerId
     * @param commodityId
     * @param callback
     */

    @Override
    public void getCommodityInfo(int customerId, int commodityId, JsonCallback callback) {
        // Both ids are always sent, even when 0. This differs from getKindGoodsData, which leaves
        // zero values out.
        OkGo.<String>get("http://appapi.shop.example/api/CategoriesPage/GetCommodityInfo")
                .tag(context)
                .params("customerId", customerId)
                .params("commodityId", commodityId)
                .execute(callback);
    }

    /**
     * 获取商品食谱
     *
     * @param commodityId
     * @param callback
     */
    @Override
    public void getCookbookInfos(int commodityId, JsonCallback callback) {
        // Paging is fixed at page 1 with limit 20, so only the first page of up to 20 recipes is
        // requested and callers cannot ask for later pages here.
        OkGo.<String>get("http://appapi.shop.example/api/Commodity/GetCookbookInfos")
                .tag(context)
                .params("commodityId", commodityId)
                .params("page", 1)
                .params("limit", 20)
                .execute(callback);

    }

    /**
     * 获取食谱详情
     *
     * @param cookbookId
     * @param callback
     */
    @Override
    public void getCookbookInfo(int cookbookId, JsonCallback callback) {
        // Only the recipe id is sent, with no customer id, so the request is identical for every
        // user.
        OkGo.<String>get("http://appapi.shop.example/api/Commodity/GetCookbookInfo").tag(context)
                .params("cookbookId", cookbookId)
                .execute(callback);
    }

    /**
     * 添加到购物车
     *
     * @param rdSession           数据库购物车的唯一标识
     * @param commodityId         要订购的商品
     * @param skuId               商品的属性規格，默认为0
     * @param num                 加入购物车的数量
     * @param finalNum            修改时最终的数量
     * @param shopCarType         是否添加整档
     * @param promotionRuleId     订购规则id
     * @param addType             0，无优惠，正常     1，整档添加     2，按固定数量上档，取最大阶梯     3，正常，满足上次阶梯优惠
     * @param callback
     */
    @Override
    public void addShopCart(int rdSession, int commodityId, int skuId, int num, int finalNum, int shopCarType, String promotionRuleId, int addType, JsonCallback callback) {
        // Every argument is sent as a query param even when 0, for example skuId=0 and addType=0
        // still appear. finalNum goes under the lowercase key finalnum, while the others keep
        // their Java names.
        OkGo.<String>get("http://appapi.shop.example/api/OrderSystem/AddShopCart").tag(context)
                .params("rdSession", rdSession)
                .params("commodityId", commodityId)
                .params("skuId", skuId)
                .params("num", num)
                .params("finalnum", finalNum)
                .params("shopCarType", shopCarType)
                .params("promotionRuleId", promotionRuleId)
                .params("addType", addType)
                .execute(callback);
    }

    /**
     * 获取购物车中商品的数量
     *
     * @param customerId
     * @param callback
     */

    @Override
    public void getShopCartListCount(int customerId, JsonCallback callback) {
        // The customer id is sent under the rdSession key, so here the same int serves as the cart
        // identifier.
        OkGo.<String>get("http://appapi.shop.example/api/OrderSystem/GetShopCartListCount")
                .tag(context)
                .params("rdSession", customerId)
                .execute(callback);
    }

    /**
     * 获取购物车商品
     *
     * @param deliveryInfo
     * @param callback
     */

    @Override
    public void orderGetShopCartList(Object deliveryInfo, JsonCallback callback) {
        // Logs the JSON body before sending. It calls toJson a second time, so the log and the
        // body come from separate serializations of the same object.
        TLog.d(new Gson().toJson(deliveryInfo));
        // The whole deliveryInfo object is sent as a JSON body rather than as query params. Unlike
        // most calls it carries no tag, so cancelling by the context does not stop it.
        OkGo.<String>post("http://appapi.shop.example/api/OrderSystem/GetShopCartList")
                .upString(new Gson().toJson(deliveryInfo), MediaType.parse("application/json"))
                .execute(callback);
    }

    /**
     * 切换下单时间
     *
     * @param rdSession
     * @param type
     * @param callback
     */

    @Override
    public void orderReversedChoose(int rdSession, int type, JsonCallback callback) {
        // type is passed through with no range check; any int the caller gives reaches the server
        // unchanged.
        OkGo.<String>get("http://appapi.shop.example/api/OrderSystem/ReversedChoose")
                .tag(context)
                .params("rdSession", rdSession)
                .params("type", type)
                .execute(callback);
    }

    /**
     * 获取促销详情
     *
     * @param rdSession
     * @param id
     * @param callback
     */
    @Override
    public void getPromotionRuleById(int rdSession, String id, JsonCallback callback) {
        // Same params as orderGetGoodsRuleById: rdSession plus the String id under
        // promotionRuleId. Only the endpoint differs.
        OkGo.<String>get("http://appapi.shop.example/api/OrderSystem/GetPromotionRuleById")
                .tag(context)
                .params("rdSession", rdSession)
                .params("promotionRuleId", id)
                .execute(callback);
    }

    /**
     * 获取限定规则
     *
     * @param rdSession
     * @param id
     * @param callback
     */
    @Override
    public void orderGetGoodsRuleById(int rdSession, String id, JsonCallback callback) {
        // Also sends the id under promotionRuleId, so both rule lookups share one parameter name
        // even though they hit different endpoints.
        OkGo.<String>get("http://appapi.shop.example/api/OrderSystem/GetGoodsRuleById")
                .tag(context)
                .params("rdSession", rdSession)
                .params("promotionRuleId", id)
                .execute(callback);
    }

    /**
     * 从订单库删除商品
     *
     * @param ids
     * @param callback
     */

    @Override
    public void orderDeleteShopCartById(RequestDelShopCartIdsBean ids, JsonCallback callback) {
        // Logs the id bean's JSON at error level with a text prefix. The log and the body below
        // use two separate Gson instances.
        TLog.e("删除商品：" + new Gson().toJson(ids));
        // The bean is serialized whole into the body, so the field names of
        // RequestDelShopCartIdsBean are the keys the server reads. No tag is set.
        OkGo.<String>post("http://appapi.shop.example/api/OrderSystem/DeleteShopCartById")
                .upString(new Gson().toJson(ids), MediaType.parse("application/json"))
                .execute(callback);
    }

    /**
     * 删除失效商品
     *
     * @param ids
     * @param callback
     */

    @Override
    public void orderDeleteShopCartInvalid(RequestDelShopCartIdsBean ids, JsonCallback callback) {
        // Logs the same JSON that is posted below, at debug level.
        TLog.d(new Gson().toJson(ids));
        // Same bean type and body format as orderDeleteShopCartById; only the endpoint differs,
        // and again no tag is set.
        OkGo.<String>post("http://appapi.shop.example/api/OrderSystem/DeleteShopCartInvalid")
                .upString(new Gson().toJson(ids), MediaType.parse("application/json"))
                .execute(callback);
    }

    /**
     * 清空购物车
     *
     * @param rdSession
     * @param callback
     */

    @Override
    public void orderDeleteShopCartAll(int rdSession, JsonCallback callback) {
        // A GET with only rdSession. Unlike the two delete calls above, it needs no id bean.
        OkGo.<String>get("http://appapi.shop.example/api/OrderSystem/DeleteShopCartAll")
                .tag(context)
                .params("rdSession", rdSession)
                .execute(callback);
    }

    /**
     * 获取附近配送站
     *
     * @param areaPlaceId
     * @param commodityName
     * @param pageIndex
     * @param longitude
     * @param latitude
     * @param callback
     */

    @Override
    public void getNearbyCompanyList(int areaPlaceId, String commodityName,
                                     int pageIndex, String longitude, String latitude, JsonCallback callback) {
        // pageSize is fixed at 12, so pageIndex steps through results 12 at a time; if pages start
        // at 1, pageIndex 3 covers entries 25 to 36. The coordinates are strings passed unchanged,
        // so their format is set by the caller.
        OkGo.<String>get("http://appapi.shop.example/api/OrderSystem/GetNearbyCompanyList")
                .tag(context)
                .params("areaPlaceId", areaPlaceId)
                .params("commodityName", commodityName)
                .params("pageIndex", pageIndex)
                .params("pageSize", 12)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .execute(callback);
    }

    /**
     * 是否预定配送站
     * companyId 与 roomId 始终以 0 提交
     *
     * @param customerId
     * @param companyId
     * @param roomId
     * @param callback
     */

    @Override
    public void getCompanyByCutomerIdOrder(int customerId, int companyId, int roomId, JsonCallback callback) {
        // customerId goes under rdSession. The key RoomId starts with a capital letter unlike the
        // others, so keep its spelling exactly when editing.
        OkGo.<String>get("http://appapi.shop.example/api/OrderSystem/GetCompanyByCutomerIdOrder")
                .tag(context)
                .params("rdSession", customerId)
                .params("companyId", 0)
                .params("RoomId", 0)
                .execute(callback);
    }

    /**
     * 获取订单详情
     *
     * @param info
     * @param callback
     */

    @Override
    public void confirmOrder(Object info, JsonCallback callback) {
        // Posts info as a tagged JSON body. Nothing here inspects it, so the Object parameter
        // accepts anything Gson can serialize.
        OkGo.<String>post("http://appapi.shop.example/api/OrderSystem/ConfirmOrderMain_New")
                .tag(context)
                .upString(new Gson().toJson(info), MediaType.parse("application/json"))
                .execute(callback);

    }

    /**
     * Takes a plain AbsCallback rather than JsonCallback, so the caller chooses how the response
     * is converted. The body is the Gson form of RequestCreateOrderBean, posted with the context
     * tag.
     */
    @Override
    public void createOrder(RequestCreateOrderBean info, AbsCallback callback) {
        OkGo.<String>post("http://appapi.shop.example/api/OrderSystem/CreateOrderMain_New").tag(context)
                .upString(new Gson().toJson(info), MediaType.parse("application/json"))
                .execute(callback);
    }

    /**
     * 结算
     *
     * @param customerId
     * @param orderMainId
     * @param money
     * @param callback
     */
    @Override
    public void orderPay(int customerId, int orderMainId, double money, JsonCallback callback) {
        // All three values go in the query string of a GET. money is passed as the raw double with
        // no rounding here, so any rounding to cents must happen before this call.
        OkGo.<String>get("http://appapi.shop.example/api/OrderSystem/OrderPay")
                .tag(context)
                .params("customerId", customerId)
                .params("orderMainId", orderMainId)
                .params("money", money)
                .execute(callback);
    }

    /**
     * 获取支付详情
     *
     * @param orderMainId
     * @param callback
     */
    @Override
    public void readOrderInfo(int orderMainId, JsonCallback callback) {
        // Needs only the order id; no customer id is sent.
        OkGo.<String>get("http://appapi.shop.example/api/OrderSystem/ReadOrderInfo")
                .tag(context)
                .params("orderMainId", orderMainId)
                .execute(callback);
    }

    /**
     * 提交售后申请
     *
     * @param bean
     * @param callback
     */

    @Override
    public void applyAfterSaleInfo(RequestAfterSaleBean bean, JsonCallback callback) {
        // A tagged JSON POST following the same pattern as confirmOrder, with
        // RequestAfterSaleBean's fields as the body keys.
        OkGo.<String>post("http://appapi.shop.example/api/OrderSystem/ApplyAfterSaleInfo")
                .tag(context)
                .upString(new Gson().toJson(bean), MediaType.parse("application/json"))
                .execute(callback);
    }

    /**
     * 添加浏览记录
     *
     * @param customerId
     * @param commodityId
     * @param callback
     */

    @Override
    public void addBrowsErecord(int customerId, int commodityId, int nodeId, JsonCallback callback) {
        // The three ints are always sent, even when 0, under keys that match their Java names.
        OkGo.<String>get("http://appapi.shop.example/api/UserCenter/AddlBrowsErecord")
                .tag(context)
                .params("customerId", customerId)
                .params("commodityId", commodityId)
                .params("nodeId", nodeId)
                .execute(callback);
    }

    /**
     * 获取浏览记录
     *
     * @param customerId
     * @param page
     * @param callback
     */

    @Override
    public void getBrowsErecord(int customerId, int page, JsonCallback callback) {
        // limit is fixed at 10000 while page comes from the caller, so a single request can return
        // a very large list.
        OkGo.<String>get("http://appapi.shop.example/api/UserCenter/GetBrowsErecord")
                .tag(context)
                .params("customerId", customerId)
                .params("page", page)
                .params("limit", 10000)
                .execute(callback);
    }

    /**
     * 删除浏览记录
     *
     * @param customerId
     * @param recordId
     * @param type
     * @param callback
     */
    @Override
    public void delBrowsErecord(int customerId, String recordId, int type, JsonCallback callback) {
        // recordId is sent under the key browsErecordId. type is passed through unchanged, with no
        // check on its values.
        OkGo.<String>get("http://appapi.shop.example/api/UserCenter/DelBrowsErecord")
                .tag(context)
                .params("customerId", customerId)
                .params("browsErecordId", recordId)
                .params("type", type)
                .execute(callback);
    }

    /**
     * 发送支付短信
     *
     * @param moblie
     * @param callback
     */
    @Override
    public void sendPaySms(String moblie, JsonCallback callback) {
        // Requests the SMS code that setPayPsw later submits as smscode. The parameter moblie is
        // sent under the key mobile.
        OkGo.<String>get("http://appapi.shop.example/api/AppUser/SendSetPayPsdSms")
                .tag(context)
                .params("mobile", moblie)
                .execute(callback);
    }

    /**
     * 设置支付密码
     *
     * @param mobile
     * @param code
     * @param psw
     * @param callback
     */
    @Override
    public void setPayPsw(String mobile, String code, String psw, JsonCallback callback) {
        // A form-encoded POST carrying mobile, smscode and the new pay password as payPsd. No
        // customerId is sent, so the account is identified by the mobile number alone.
        OkGo.<String>post("https://appapi.shop.example/api/AppUser/SetPayPsd")
                .tag(context)
                .params("mobile", mobile)
                .params("smscode", code)
                .params("payPsd", psw)
                .execute(callback);
    }

    /**
     * 获取会员信息
     *
     * @param customerId
     * @param callback
     */
    @Override
    public void getVipContent(int customerId, JsonCallback callback) {
        // A tagged GET keyed only by customerId. getUserCenterInfo has the same shape but is
        // untagged.
        OkGo.<String>get("http://appapi.shop.example/api/Customer/CustomerVipIndex")
                .tag(context)
                .params("customerId", customerId)
                .execute(callback);
    }

    /**
     * 获取我的优惠券
     *
     * @param getCounponInfo
     * @param callback
     */
    @Override
    public void getCoupon(GetCounponInfo getCounponInfo, JsonCallback callback) {
        // Posts the GetCounponInfo object as a JSON body without a tag; the bean's field names
        // become the JSON keys.
        OkGo.<String>post("http://appapi.shop.example/api/CouponControllers/IssueCouponToCustomer")
                .upString(new Gson().toJson(getCounponInfo), MediaType.parse("application/json"))
                .execute(callback);
    }

    /**
     * 测试支付
     *
     * @param customerId
     * @param type
     * @param payType    1 微信支付 2 余额支付
     * @param callback
     */
    @Override
    public void createMembershipDetails(int customerId, int type, int payType, JsonCallback callback) {
        // type is sent under memberType. All three ints are always sent, and payType uses the
        // values listed above.
        OkGo.<String>get("http://appapi.shop.example/api/Customer/CreateMembershipDetails")
                .tag(context)
                .params("customerId", customerId)
                .params("memberType", type)
                .params("payType", payType)
                .execute(callback);
    }

    /**
     * 获取优惠卷
     *
     * @param customerId
     * @param callback
     */
    @Override
    public void getCouponList(int customerId, JsonCallback callback) {
        // allCount is fixed at 0 on every call; only customerId varies.
        OkGo.<String>get("http://appapi.shop.example/api/CouponControllers/GetCouponCustomer")
                .params("customerId", customerId)
                .params("allCount", 0)
                .execute(callback);
    }

    /**
     * 获取积分详情
     *
     * @param customerId
     * @param time
     * @param page
     * @param callback
     */
    @Override
    public void getConsumerDetails(int customerId, String time, int page, JsonCallback callback) {
        // time is sent unchanged under date, so its format must match what the server parses.
        // limit is fixed at 12, so page 2 asks for the next 12 entries after the first page.
        OkGo.<String>get("http://appapi.shop.example/api/Customer/GetConsumerDetails")
                .params("customerId", customerId)
                .params("date", time)
                .params("page", page)
                .params("limit", 12)
                .execute(callback);
    }

    /**
     * 获取余额明细
     *
     * @param customerId
     * @param time
     * @param page
     * @param callback
     */
    @Override
    public void getMoneyChangeList(int customerId, String time, int page, JsonCallback callback) {
        // Same query shape as getConsumerDetails and getCustomerPointHistoryList: date, page, and
        // a fixed limit of 12.
        OkGo.<String>get("http://appapi.shop.example/api/Customer/GetCustomerMoneyChangeList")
                .params("customerId", customerId)
                .params("date", time)
                .params("page", page)
                .params("limit", 12)
                .execute(callback);
    }

    /**
     * 获取取货码
     *
     * @param customerId
     * @param callback
     */

    @Override
    public void getPickUpCodes(int customerId, JsonCallback callback) {
        // An untagged GET carrying just customerId.
        OkGo.<String>get("http://appapi.shop.example/api/Customer/GetPickUpCodesByUserIdNew")
                .params("customerId", customerId)
                .execute(callback);
    }

    /**
     * 获取分类分页菜单
     *
     * @param callback
     */

    @Override
    public void getKindData(JsonCallback callback) {
        // Takes no params at all, so the request is identical for every user.
        OkGo.<String>get("http://appapi.shop.example/api/CategoriesPage/GetNodesList")
                .execute(callback);
    }

    /**
     * 获取分类商品列表,从分类界面跳显示
     *
     * @param customerId
     * @param commodityName
     * @param nodeIds
     * @param page
     * @param limit
     * @param callback
     */

    @Override
    public void getKindGoodsData(int customerId, String commodityName, String nodeIds, int page, int limit, JsonCallback callback) {
        // Uses a raw GetRequest instead of OkGo.<String>get, which keeps the builder in a variable
        // so params can be added conditionally. getGoodsAccordingCondit uses the same endpoint.
        GetRequest request = OkGo.get("http://appapi.shop.example/api/CategoriesPage/GetCommodityListForHome");
        // Zero and empty values mean no filter and are left out of the query rather than sent. For
        // example, customerId 0, commodityName null, nodeIds 3,5, page 1 and limit 0 send only
        // nodeIds=3,5 and page=1.
        if (customerId != 0)
            request.params("customerId", customerId);
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one omits
        // the name filter.
        if (!TextUtils.isEmpty(commodityName))
            request.params("commodityName", commodityName);
        if (!TextUtils.isEmpty(nodeIds))
            request.params("nodeIds", nodeIds);
        // A page of 0 cannot be requested explicitly, because it is dropped here.
        if (page != 0)
            request.params("page", page);
        // A limit of 0 is dropped too, so no limit key reaches the server.
        if (limit != 0)
            request.params("limit", limit);

        // Runs only after all the optional params are set; calling execute earlier would send an
        // incomplete query.
        request.execute(callback);
    }

    /**
     * 根据搜索条件获取商品
     *
     * @param commodityName
     * @param orderName
     * @param orderType
     * @param page
     * @param limit
     * @param callback
     */
    @Override
    public void getGoodsAccordingCondit(String commodityName, int orderName, int orderType, int page, int limit, JsonCallback callback) {
        // Same endpoint as getKindGoodsData, but only the name filter is optional here.
        GetRequest request = OkGo.get("http://appapi.shop.example/api/CategoriesPage/GetCommodityListForHome");
        if (!TextUtils.isEmpty(commodityName))
            request.params("commodityName", commodityName);
        // Sorting and paging are always sent, even when 0, unlike in getKindGoodsData. For
        // example, orderName 0, orderType 0, page 1 and limit 20 send all four keys.
        request.params("orderName", orderName);
        request.params("orderType", orderType);
        request.params("page", page);
        request.params("limit", limit);
        request.execute(callback);
    }

    /**
     * 保存搜索关键字
     *
     * @param customerId
     * @param keyWord
     * @param callback
     */

    @Override
    public void saveKeyWord(int customerId, String keyWord, JsonCallback callback) {
        // An untagged GET. keyWord is sent as given, with no trimming or empty check here.
        OkGo.<String>get("http://appapi.shop.example/api/Commodity/SaveKeyWords")
                .params("customerId", customerId)
                .params("keyWord", keyWord)
                .execute(callback);
    }

    /**
     * 获取关键字列表
     *
     * @param keyWord
     * @param callback
     */
    @Override
    public void getKeyWordList(String keyWord, JsonCallback callback) {
        // No trimming or length check is done here, unlike the optional name filter in
        // getKindGoodsData.
        OkGo.<String>get("http://appapi.shop.example/api/Commodity/GetKeyWords")
                .params("keyWord", keyWord)
                .execute(callback);
    }

    /**
     * 获取热度关键
     *
     * @param callback
     */
    @Override
    public void getHotList(JsonCallback callback) {
        // Takes no params, so the request is the same for every user.
        OkGo.<String>get("http://appapi.shop.example/api/Commodity/GetKeyWordsHot")
                .execute(callback);
    }

    /**
     * 获取用户搜索的关键字
     *
     * @param customerId
     * @param callback
     */
    @Override
    public void getMySearchKey(int customerId, JsonCallback callback) {
        // A per-user list keyed by customerId. deleteKeyWord clears by the same id.
        OkGo.<String>get("http://appapi.shop.example/api/Commodity/GetKeyWordsMy")
                .params("customerId", customerId)
                .execute(callback);
    }

    /**
     * 删除搜索的关键字
     *
     * @param customerId
     * @param callback
     */
    @Override
    public void deleteKeyWord(int customerId, JsonCallback callback) {
        // Only customerId is sent, so this method offers no way to name a single keyword to
        // delete.
        OkGo.<String>get("http://appapi.shop.example/api/Commodity/DeleteKeyWords")
                .params("customerId", customerId)
                .execute(callback);
    }

    /**
     * 获取首页数据
     *
     * @param callback
     */

    @Override
    public void getHomeData(JsonCallback callback) {
        // Takes no params and sets no tag.
        OkGo.<String>get("http://appapi.shop.example/api/HomePage/HomePageDataAll")
                .execute(callback);
    }

    /**
     * 获取首页消息
     *
     * @param customerId
     * @param callback
     */
    @Override
    public void getHomeMsgData(int customerId, JsonCallback callback) {
        // An untagged GET keyed by customerId.
        OkGo.<String>get("http://appapi.shop.example/api/Customer/GetOrderMainNewsList")
                .params("customerId", customerId)
                .execute(callback);
    }

    /**
     * 获取首页活动
     *
     * @param id
     * @param callback
     */
    @Override
    public void getHomeActiveData(String id, JsonCallback callback) {
        // The String id is sent under activityId.
        OkGo.<String>get("http://appapi.shop.example/api/HomePage/BannerPagePromotionData")
                .params("activityId", id)
                .execute(callback);
    }

    /**
     * 添加购物车
     *
     * @param rdSession
     * @param commodityId
     * @param skuId
     * @param num
     * @param callback
     */

    @Override
    public void addCarData(String rdSession, String commodityId, String skuId, int num, JsonCallback callback) {
        // Hits the same endpoint as addShopCart but sends only four params, all ids as strings,
        // and no tag. finalnum, shopCarType, promotionRuleId and addType are left out entirely.
        OkGo.<String>get("http://appapi.shop.example/api/OrderSystem/AddShopCart")
                .params("rdSession", rdSession)
                .params("commodityId", commodityId)
                .params("skuId", skuId)
                .params("num", num)
                .execute(callback);
    }


    /**
     * 支付成功数据
     *
     * @param orderMainId
     * @param callback
     */
    @Override
    public void paySuccess(String orderMainId, JsonCallback callback) {
        // orderMainId is a String here but an int in orderPay and readOrderInfo; both end up as
        // the same query text.
        OkGo.<String>get("http://appapi.shop.example/api/OrderSystem/OrderPaySuccessIndex")
                .params("orderMainId", orderMainId)
                .execute(callback);
    }

    /**
     * 根据分类ID获取banner图片
     *
     * @param bannerTypeId
     * @param callback
     */
    @Override
    public void getKindBannerImgData(int bannerTypeId, JsonCallback callback) {
        // getBannerInfo sends exactly the same request. bannerTypeId goes under the key
        // bannerType.
        OkGo.<String>get("http://appapi.shop.example/api/HomePage/BannerListByTypeId")
                .params("bannerType", bannerTypeId)
                .execute(callback);
    }

    /**
     * 获取用户中心信息
     *
     * @param customerId
     * @param callback
     */
    @Override
    public void getUserCenterInfo(int customerId, JsonCallback callback) {
        // Untagged, keyed only by customerId.
        OkGo.<String>get("http://appapi.shop.example/api/Customer/GetUserCenterInfo")
                .params("customerId", customerId)
                .execute(callback);
    }

    /**
     * 获取签到模块信息
     *
     * @param customerId
     * @param callback
     */
    @Override
    public void getSignInModelList(int customerId, JsonCallback callback) {
        // Untagged, keyed only by customerId.
        OkGo.<String>get("http://appapi.shop.example/api/Customer/GetSignInModelList")
                .params("customerId", customerId)
                .execute(callback);
    }

    /**
     * 签到
     *
     * @param customerId
     * @param point
     * @param callback
     */
    @Override
    public void addCustomerPointHistoryByQd(int customerId, String point, JsonCallback callback) {
        // point is a String chosen by the caller and sent unchanged as text.
        OkGo.<String>get("http://appapi.shop.example/api/Customer/AddCustomerPointHistoryByQd")
                .params("customerId", customerId)
                .params("point", point)
                .execute(callback);
    }

    /**
     * 排行
     *
     * @param customerId
     * @param type
     * @param callback
     */
    @Override
    public void getIntegralRankingList(int customerId, int type, JsonCallback callback) {
        // type selects the ranking and is passed through with no check.
        OkGo.<String>get("http://appapi.shop.example/api/Customer/GetIntegralRankingList")
                .params("customerId", customerId)
                .params("type", type)
                .execute(callback);
    }

    /**
     * 获取积分历史列表
     *
     * @param customerId
     * @param time
     * @param page
     * @param callback
     */
    @Override
    public void getCustomerPointHistoryList(int customerId, String time, int page, JsonCallback callback) {
        // Same date, page and fixed limit of 12 as the other dated history lists above.
        OkGo.<String>get("http://appapi.shop.example/api/Customer/GetCustomerPointHistoryList")
                .params("customerId", customerId)
                .params("date", time)
                .params("page", page)
                .params("limit", 12)
                .execute(callback);
    }

    /**
     * 获取会员专享商品
     *
     * @param customerId
     * @param callback
     */
    @Override
    public void getMemberCommodityIn(int customerId, JsonCallback callback) {
        // Untagged, keyed only by customerId.
        OkGo.<String>get("http://appapi.shop.example/api/Customer/GetMemberCommodityIn")
                .params("customerId", customerId)
                .execute(callback);
    }

    /**
     * 意见反馈
     *
     * @param customerId 用户id
     * @param content    反馈内容
     * @param callback   回调
     */
    @Override
    public void agentSaveSuggest(int customerId, String content, JsonCallback callback) {
        // The feedback text goes in the query string of a GET, so longer content makes a longer
        // URL.
        OkGo.<String>get("http://appapi.shop.example/api/Agent/SaveSuggest")
                .tag(context)
                .params("customerId", customerId)
                .params("content", content)
                .execute(callback);
    }

    /**
     * 上传图片
     */
    @Override
    public void addImage(File file, AbsCallback callback) {
        // Passing a File to params turns the request into a multipart upload. There is no tag, and
        // the AbsCallback type leaves response conversion to the caller.
        OkGo.<String>post("http://appapi.shop.example/api/UserCenter/AddImage")
                .params("", file).execute(callback);
    }

    /**
     * 获取验证码
     *
     * @param mobilePhone
     * @param callback
     */

    @Override
    public void getCode(String mobilePhone, JsonCallback callback) {
        // verifyPhone later sends the received code under the key code. The number goes as mobile.
        OkGo.<String>get("http://appapi.shop.example/api/UserCenter/RegisterCode")
                .params("mobile", mobilePhone).execute(callback);
    }

    /**
     * 完善信息
     *
     * @param mobile
     * @param customerId
     * @param code
     * @param callback
     */
    @Override
    public void verifyPhone(String mobile, int customerId, String code, JsonCallback callback) {
        // Same endpoint as upUserinfo. Here the number goes under customerMobile, together with
        // the id and the code.
        OkGo.<String>get("http://appapi.shop.example/api/UserCenter/UpUserInfo")
                .params("customerMobile", mobile)
                .params("customerId", customerId)
                .params("code", code)
                .execute(callback);

    }

    /**
     * 获取充值数列表
     *
     * @param callback
     */

    @Override
    public void GetRechargeRuleList(JsonCallback callback) {
        // Takes no params and sets no tag.
        OkGo.<String>get("http://appapi.shop.example/api/Activity/GetRechargeRuleList")
                .execute(callback);

    }

    /**
     * 充值金额
     *
     * @param customerId
     * @param rechargeRuleId
     * @param rechargeAmount
     * @param callback
     */

    @Override
    public void customerRecharge(int customerId, String rechargeRuleId
            , double rechargeAmount, int affterIncome, JsonCallback callback) {
        // rechargeRuleId goes as activityRuleId, rechargeAmount as actualMoney, and affterIncome
        // as type. The amount is sent as the raw double with no rounding here.
        OkGo.<String>get("http://appapi.shop.example/api/Activity/CustomerRecharge")
                .params("customerId", customerId)
                .params("activityRuleId", rechargeRuleId)
                .params("actualMoney", rechargeAmount)
                .params("type", affterIncome)
                .execute(callback);

    }

    /**
     * 获取bannerImg
     *
     * @param bannerTypeId banner位置 1.首页
     *                 2.分类
     *                 3.切换首页
     * @param callback 回调
     */
    @Override
    public void getBannerInfo(int bannerTypeId, JsonCallback callback) {
        // Same endpoint and key as getKindBannerImgData, so the two methods send identical
        // requests.
        OkGo.<String>get("http://appapi.shop.example/api/HomePage/BannerListByTypeId")
                .params("bannerType", bannerTypeId)
                .execute(callback);

    }

    /**
     * 获取订单信息详情
     *
     * @param currentPage 页数
     * @param customerId  用户id
     * @param orderState  0 : 全部  1 : 待支付 2 ：待取货 3：待评价
     * @param callback    回调函数
     */
    @Override
    public void getOrderMainList(int currentPage, int customerId, int orderState, JsonCallback callback) {
        // currentPage and orderState are renamed to pageIndex and state, and pageSize is fixed at
        // 12.
        OkGo.<String>get("http://appapi.shop.example/api/UserCenter/GetOrderMainList")
                .params("pageIndex", currentPage)
                .params("customerId", customerId)
                .params("state", orderState)
                .params("pageSize", 12)
                .execute(callback);
    }

    /**
     * 获取订单详情
     *
     * @param orderMainId 订单id
     * @param sessionId   用户id
     * @param callback    回调函数
     */
    @Override
    public void getGetOderDetail(int orderMainId, int sessionId, JsonCallback callback) {
        // sessionId is sent under the key rdSession, alongside orderMainId.
        OkGo.<String>get("http://appapi.shop.example/api/OrderSystem/GetUserOrderMainMsg")
                .params("orderMainId", orderMainId)
                .params("rdSession", sessionId)
                .execute(callback);
    }

    /**
     * 评论商品
     *
     * @param info
     * @param callback
     */
    @Override
    public void createProductSkuComment(RequestProductCommentBean info, JsonCallback callback) {
        // Logs the JSON before posting it.
        TLog.d(new Gson().toJson(info));
        // An untagged JSON POST. With Gson's default settings, null fields of the bean are left
        // out of the body.
        OkGo.<String>post("http://appapi.shop.example/api/Commodity/CreateProductSkuComment")
                .upString(new Gson().toJson(info), MediaType.parse("application/json"))
                .execute(callback);
    }

    /**
     * 商品评论分页
     *
     * @param commodityId 商品id
     * @param customerId  用户id
     * @param currentPage 当前页码
     * @param callback    回调
     */
    @Override
    public void getProductSkuCommentPaged(int commodityId, int customerId, int currentPage, JsonCallback callback) {
        // pageSize is fixed at 12, so currentPage steps through the comments 12 at a time.
        OkGo.<String>get("http://appapi.shop.example/api/Commodity/GetProductSkuCommentPaged")
                .params("commodityId", commodityId)
                .params("customerId", customerId)
                .params("pageIndex", currentPage)
                .params("pageSize", 12)
                .execute(callback);
    }

    /**
     * 评论详情
     *
     * @param commentId 评论id
     * @param callback  回调
     */

    @Override
    public void getProductSkuCommentDetail(String commentId, JsonCallback callback) {
        // The String commentId is the only param.
        OkGo.<String>get("http://appapi.shop.example/api/Commodity/GetProductSkuCommentDetail")
                .params("commentId", commentId)
                .execute(callback);
    }

    /**
     * 留言记录
     *
     * @param info
     * @param callback
     */
    @Override
    public void commentActionRecord(RequestProductCommentBean info, JsonCallback callback) {
        // Logs the JSON before posting it.
        TLog.d(new Gson().toJson(info));
        // Reuses RequestProductCommentBean on a different endpoint. Only the fields that are set
        // get serialized, because Gson omits nulls by default.
        OkGo.<String>post("http://appapi.shop.example/api/Commodity/CommentActionRecord")
                .upString(new Gson().toJson(info), MediaType.parse("application/json"))
                .execute(callback);
    }

    /**
     * 留言删除
     *
     * @param customerId  用户id
     * @param commentId   评论id
     * @param callback    回调
     */
    @Override
    public void commentActionCancel(int customerId, String commentId, JsonCallback callback) {
        // Both ids are sent as query params, and no tag is set.
        OkGo.<String>get("http://appapi.shop.example/api/Commodity/CommentActionCancel")
                .params("customerId", customerId)
                .params("commentId", commentId)
                .execute(callback);
    }

    /**
     * 获取对应用户对应的待领取商品的信息
     *
     * @param customerId  用户id
     * @param callback    回调
     */

    @Override
    public void getGoodsList(int customerId, JsonCallback callback) {
        // Untagged, keyed only by customerId.
        OkGo.<String>get("http://appapi.shop.example/api/Customer/GetCustomerOrderNoPickListNew")
                .params("customerId", customerId)
                .execute(callback);
    }
    /**
     * 修改用户信息
     *
     * @param customerId  用户id
     * @param callback    回调

     */

    @Override
    public void upUserinfo(int customerId,HashMap params,JsonCallback callback){
        // Logs the raw map before the request is built.
        TLog.d(params);
        // customerId is added first, then every entry of the raw-typed map as its own query param.
        // For example, a map holding sex=1 yields customerId plus sex=1. This is the same endpoint
        // as verifyPhone.
        OkGo.<String>get("http://appapi.shop.example/api/UserCenter/UpUserInfo")
                .params("customerId", customerId)
                .params(params)
                .execute(callback);
    }
}
