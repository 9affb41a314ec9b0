/*
 * Declares the server endpoints and the WeChat OAuth addresses as string constants, along with one
 * request method per operation. Each method takes its request values plus a callback and returns
 * void, so any result reaches the caller only through that callback. Most methods take a
 * JsonCallback; addImage and createOrder take the more general AbsCallback, and downloadImage
 * takes a BitmapCallback. Some requests are passed as beans or as a plain Object body instead of
 * separate arguments.
 */
package com.elnetia.youcai.api;

import com.wman.sheep.okgo.callback.AbsCallback;
import com.elnetia.youcai.entity.GetCounponInfo;
import com.elnetia.youcai.entity.RequestAfterSaleBean;
import com.elnetia.youcai.entity.RequestCreateOrderBean;
import com.elnetia.youcai.entity.RequestDelShopCartIdsBean;
import com.elnetia.youcai.entity.RequestProductCommentBean;
import com.elnetia.youcai.utils.callback.BitmapCallback;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.io.File;
import java.util.HashMap;

public interface Api {

    /**
     * This and GET_WX_USER_INFO are the only full https addresses; every other constant is a path
     * that starts with a slash and has no host.
     */
    String GET_WX_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";

    String GET_WX_USER_INFO = "https://api.weixin.qq.com/sns/userinfo";

    String HOME_DATA= "/HomePage/HomePageDataAll";//首页数据

    String KIND_LIST= "/CategoriesPage/GetNodesList";//分类数据

    String KIND_GOODS_LIST= "/CategoriesPage/GetCommodityListForHome";//分类商品

    String APPUSER_LOGIN_SEND_SMS= "/AppUser/LoginSendSms";//登录发送验证码

    String APPUSER_LOGIN_FOR_SMS= "/AppUser/LoginForSms";//通过短信登录

    String APPUSER_LOGIN_FOR_APP= "/AppUser/LoginForApp";//用户Id登录

    String Consumer_Details ="/Customer/GetConsumerDetails";//消费明细

    String REGISTER_CODE = "/UserCenter/RegisterCode";//注册验证码

    String APPUSER_REGISTER_CODE= "/AppUser/RegisterCode";//获取验证码

    String APPUSER_REGISTER_USER= "/AppUser/RegisterUser";//注册用户

    String APPUSER_SET_PASSWORD = "/AppUser/SetPassWord";//设置密码

    String APPUSER_SET_PASSWORD_BY_SMS = "/AppUser/SetPassWordBySms";//通过短信设置密码

    String APPUSER_SET_PASSWORD_CODE = "/AppUser/SetPassWordCode";//设置密码验证码

    /**
     * Same path as UP_USERINFO below, so verifying a phone and updating user info go to one
     * endpoint.
     */
    String VERIFY_PHONE_NUMBER = "/UserCenter/UpUserInfo";//验证手机号

    String ADD_IMAGE = "/UserCenter/AddImage";//上传图片

    String UP_USERINFO = "/UserCenter/UpUserInfo";//更新个人信息

    String APPUSER_LOGIN_FOR_WECHAT = "/AppUser/LoginForWeChat";//微信登录

    /**
     * GET_BANNER and GET_BANNER_IMG hold the same path, but they are separate constants, so
     * changing one does not change the other.
     */
    String GET_BANNER = "/HomePage/BannerListByTypeId";

    String GET_BANNER_IMG = "/HomePage/BannerListByTypeId";

    String GetOderDetail = "/OrderSystem/GetUserOrderMainMsg";

    String HOME_ACTIVE= "/HomePage/BannerPagePromotionData";//首页活动

    /**
     * Same path as ORDER_ADD_SHOP_CART, so both cart constants reach one endpoint.
     */
    String ADD_CAR= "/OrderSystem/AddShopCart" ;//加入购物车

    String GET_KEY_WORD_GOODS_LIST= "/Commodity/GetKeyWords";//搜索关键字搜索商品

    /**
     * Same path as KIND_GOODS_LIST, so the category goods list and the condition search share one
     * endpoint.
     */
    String ACCORDING_CONDIT_GET_GOODS_LIST= "/CategoriesPage/GetCommodityListForHome";//搜索条件获取商品列表

    String CATEGORIES_PAGE_GET_COMMODITY_INFO= "/CategoriesPage/GetCommodityInfo";//搜索条件获取商品详情

    String COMMODITY_GET_COOKBOOK_INFO = "/Commodity/GetCookbookInfo";//获取食谱

    String COMMODITY_GET_COOKBOOK_INFOS = "/Commodity/GetCookbookInfos";//获取食谱指定数据

    String COMMODITY_COMMENT_ACTION_RECORD = "/Commodity/CommentActionRecord";//用户提交对评论是否有用

    String COMMODITY_CREATE_PRODUCT_COMMENT = "/Commodity/CreateProductSkuComment"; //添加商品评论

    String COMMODITY_COMMENT_ACTION_CANCEL = "/Commodity/CommentActionCancel";//用户取消对评论是否有用

    String COMMODITY_GET_PRODUCT_COMMENT_PAGE = "/Commodity/GetProductSkuCommentPaged";//获取商品指定页码的评论列表信息

    String COMMODITY_GET_PRODUCT_COMMENT_DETAIL = "/Commodity/GetProductSkuCommentDetail";//获取评论详情

    String GetCodeGoods = "/Customer/GetCustomerOrderNoPickListNew";//获取提货码商品列表

    String PickUpCodes = "/Customer/GetPickUpCodesByUserIdNew";//通过userID查找用户的提货码

    String VIP_CONTENT = "/Customer/CustomerVipIndex";//VIPxinxi

    String SET_PAY_PSD = "/AppUser/SetPayPsd";//改变支付密码

    String SEND_PAY_SMS = "/AppUser/SendSetPayPsdSms";//发送修改密码短信

    String ORDER_SUCCESS_INFO = "/OrderSystem/OrderPaySuccessIndex";//下单成功信息

    String Recharge_Rule_List = "/Activity/GetRechargeRuleList";//充值规则列表

    String Customer_Recharge = "/Activity/CustomerRecharge";//充值接口

    String MoneyChangeList = "/Customer/GetCustomerMoneyChangeList";//现金流水

    String ORDER_GET_SHOP_CART_LIST = "/OrderSystem/GetShopCartList";//获取购物车列表

    String ORDER_GET_SHOP_CART_LIST_COUNT = "/OrderSystem/GetShopCartListCount";//获取购物车数量

    String ORDER_ADD_SHOP_CART = "/OrderSystem/AddShopCart";//添加购物车数据

    String ORDER_REVERSED_CHOOSE = "/OrderSystem/ReversedChoose";//反选查询

    String ORDER_DELETE_SHOP_CART_BY_ID = "/OrderSystem/DeleteShopCartById";//通过ID删除商品

    String ORDER_DELETE_SHOP_CART_ALL = "/OrderSystem/DeleteShopCartAll";//清空购物车

    String ORDER_DELETE_SHOP_CART_INVALID = "/OrderSystem/DeleteShopCartInvalid";//删除失效商品

    String ORDER_SYSTEM_GET_NEAR_BY_COMPANY_LIST = "/OrderSystem/GetNearbyCompanyList";//获取附近门店

    String ORDER_CONFIRM_ORDER = "/OrderSystem/ConfirmOrderMain_New";//获取订单商品列表

    String ORDER_CREATE_ORDER = "/OrderSystem/CreateOrderMain_New";//生成订单

    String ORDER_SYSTEM_ORDER_PAY = "/OrderSystem/OrderPay";//支付金额

    String ORDER_SYSTEM_GET_ORDER_COMPANY = "/OrderSystem/GetCompanyByCutomerIdOrder";//获取临时仓库

    String ORDER_SYSTEM_READ_ORDER_INFO = "/OrderSystem/ReadOrderInfo";//获取订单成功简要信息

    String HISTORY_SEARCH_LIST = "/Commodity/GetKeyWordsMy";  // 获取个人搜索列表

    String HOT_SEARCH_LIST = "/Commodity/GetKeyWordsHot";  // 获取热门搜索

    String SAVE_KEY_WORD = "/Commodity/SaveKeyWords";  // 存储搜索关键字

    String DELETE_HISTORY_SEARCH = "/Commodity/DeleteKeyWords";//删除搜索历史记录

    String USER_CENTER_GET_BROWS_ERECORD = "/UserCenter/GetBrowsErecord";//获取浏览记录

    String USER_CENTER_ADD_BROWS_ERECORD = "/UserCenter/AddlBrowsErecord";//增加浏览历史记录

    String USER_CENTER_DEL_BROWS_ERECORD = "/UserCenter/DelBrowsErecord"; //删除浏览记录

    String ORDER_GET_GOODS_RULE_BY_ID = "/OrderSystem/GetGoodsRuleById";//商品折扣规则，获取用户当前可享有的优惠券及规则

    String ORDER_GET_PROMOTION_RULE_BY_ID = "/OrderSystem/GetPromotionRuleById";//促销规则

    String CUSTOMER_ADD_CUSTOMER_POINT_HISTORY_BY_QD = "/Customer/AddCustomerPointHistoryByQd";//签到

    String CUSTOMER_CREATE_MEMBER_SHIP_DETAILS = "/Customer/CreateMembershipDetails"; //领取礼包

    String CUSTOMER_GET_CUSTOMER_POINT_HISTORY_LIST = "/Customer/GetCustomerPointHistoryList";//积分明细

    String CUSTOMER_GET_INTEGRAL_RANKING_LIST = "/Customer/GetIntegralRankingList";//积分排行榜

    String CUSTOMER_GET_SIGN_IN_MODEL_LIST = "/Customer/GetSignInModelList";//签到列表

    String HOME_MSG_DATA = "/Customer/GetOrderMainNewsList";//首页消息

    String CUSTOMER_GET_USER_CENTER_INFO = "/Customer/GetUserCenterInfo";//个人中心数据

    String ORDER_SYSTEM_APPLY_AFTER_SALE_INFO = "/OrderSystem/ApplyAfterSaleInfo";//申请售后

    String GetOrderMainList = "/UserCenter/GetOrderMainList";//获得订单列表

    String GET_Coupon = "/CouponControllers/IssueCouponToCustomer";//领取优惠卷

    String GET_COUPONLIS = "/CouponControllers/GetCouponCustomer";//获得优惠卷列表

    String GetMemberCommodityIn = "/Customer/GetMemberCommodityIn";//获得礼包详情

    String AGENT_SAVE_SUGGEST = "/Agent/SaveSuggest";//意见反馈

    void getConsumerDetails(int customerId, String selectedTime, int page,  JsonCallback callback);

    void getHomeData(JsonCallback callback);

    void getKindData(JsonCallback callback);

    void getBannerInfo(int bannerTypeId,JsonCallback callback);

    void getKindBannerImgData(int BannerImgTypeId,JsonCallback callback);

    /**
     * nodeIds is passed as one String, while customerId, page and limit are ints.
     */
    void getKindGoodsData(int customerId, String commodityName, String nodeIds,
                          int page, int limit, JsonCallback callback);

    void loginSendSms(String phoneNumber,JsonCallback callback);

    void loginForSms(String phoneNumber, String SmsValue,JsonCallback callback);

    void loginForApp(String userName, String password,JsonCallback callback);

    /**
     * accessToken and openId are both Strings, so swapping them still compiles.
     */
    void getWxUserInfo(String accessToken, String openId,JsonCallback callback);

    void getRegisterCode(String mobilePhone,JsonCallback callback);

    /**
     * 注册用户
     *
     * @param mobilePhone 手机号
     * @param txtCode     验证码
     * @param pwd         密码
     */
    void registerUser(String mobilePhone, String txtCode, String pwd, JsonCallback callback);

    /**
     * 验证手机号码
     *
     * @param mobilePhone 手机号
     * @param customerId  用户id
     * @param code        手机返回的验证码
     */
    void verifyPhone(String mobilePhone, int customerId, String code, JsonCallback callback);

    /**
     * 上传图片
     *
     * @param file     图片文件
     */
    void addImage(File file, AbsCallback callback);

    /**
     * 更新用户信息
     *
     * @param customerId 用户id
     * @param params     对于的kay和value
     */
    void upUserinfo(int customerId, HashMap<String, String> params, JsonCallback callback);

    /**
     * Three String parameters in a row, so the compiler cannot catch them being passed in the
     * wrong order.
     */
    void getWxAccessToken(String appId, String appSecret, String splicRequestCode, JsonCallback callback);

    /**
     * The body is an untyped Object, so the compiler does not check what is passed;
     * orderGetShopCartList and confirmOrder work the same way.
     */
    void loginForWeChat(Object body,JsonCallback callback);

    void getGoodsList(int customerId, JsonCallback callback);

    void getHomeActiveData(String id, JsonCallback callback);

    /**
     * customerId, commodityId and skuId are Strings here, while addShopCart takes values with the
     * same names as ints.
     */
    void addCarData(String customerId,String commodityId,String skuId,int quantity ,JsonCallback callback);

    void getKeyWordList(String keyWword, JsonCallback callback);

    void getGoodsAccordingCondit(String commodityName, int orderName,
                                 int orderType, int page, int limit, JsonCallback callback);

    void getCommodityInfo(int customerId, int commodityId,  JsonCallback callback);

    void getCookbookInfo(int cookbookId, JsonCallback callback);

    void getCookbookInfos(int commodityId,JsonCallback callback);

    /**
     * commentId is a String here and in commentActionCancel, while commodityId and customerId are
     * ints elsewhere.
     */
    void getProductSkuCommentDetail(String commentId,JsonCallback callback);

    /**
     * commentActionRecord and createProductSkuComment both take a RequestProductCommentBean, while
     * commentActionCancel takes customerId and commentId directly.
     */
    void commentActionRecord(RequestProductCommentBean bean, JsonCallback callback);

    void createProductSkuComment(RequestProductCommentBean bean, JsonCallback callback);

    void commentActionCancel(int customerId, String commentId, JsonCallback callback);

    void getProductSkuCommentPaged(int commodityId, int customerId, int currentPage, JsonCallback callback);

    void getPickUpCodes(int customerId,JsonCallback callback);

    void getCompanyByCutomerIdOrder(int customerId, int companyId, int roomId, JsonCallback callback);

    void getMemberCommodityIn(int customerId, JsonCallback callback);

    void agentSaveSuggest(int customerId, String content, JsonCallback callback);

    /**
     * longitude and latitude are Strings, passed in that order after pageIndex.
     */
    void getNearbyCompanyList(int areaPlaceId, String commodityName, int pageIndex, String longitude, String latitude, JsonCallback callback);

    void getVipContent(int customerId, JsonCallback callback);

    /**
     * Takes the phone, the SMS code and the new password as three Strings; rebuildPassWordBySms
     * uses the same order.
     */
    void setPayPsw(String mobile, String code, String psw, JsonCallback callback);

    void sendPaySms(String phoneNumber, JsonCallback callback);

    void paySuccess(String orderGuid, JsonCallback callback);

    void readOrderInfo(int orderId, JsonCallback callback);

    /**
     * Starts with a capital letter, unlike the other methods, so callers must use this exact
     * spelling.
     */
    void GetRechargeRuleList(JsonCallback callback);

    /**
     * amount is a double, as in orderPay, and rechargeRuleId is a String while customerId is an
     * int.
     */
    void customerRecharge(int customerId, String rechargeRuleId, double amount,
                          int payInValue,JsonCallback callback);

    void getMoneyChangeList(int customerId, String time, int page,
                            JsonCallback callback);

    void getCouponList(int customerId, JsonCallback callback);

    void getHotList(JsonCallback callback);

    void getMySearchKey(int customerId, JsonCallback callback);

    void saveKeyWord(int customerId, String keyWord,JsonCallback callback);

    void deleteKeyWord(int customerId, JsonCallback callback);

    void getShopCartListCount(int customerId, JsonCallback callback);

    /**
     * orderId comes before customerId here, while orderPay puts customerId first; both are ints,
     * so a swap compiles without error.
     */
    void getGetOderDetail(int orderId,int customerId,JsonCallback callback);

    void addBrowsErecord(int customerId, int commodityId, int nodeId,JsonCallback callback);

    void orderPay(int customerId, int orderId, double amount,JsonCallback callback);

    void getBrowsErecord(int customerId, int page,JsonCallback callback);

    void delBrowsErecord(int customerId, String recordId, int type,JsonCallback callback);

    void orderGetShopCartList(Object body,JsonCallback callback);

    /**
     * prePswd and pswd are adjacent Strings, so passing them in the wrong order still compiles.
     */
    void rebuildPassWord(int customerId, String prePswd, String pswd,JsonCallback callback);

    /**
     * pageIndex comes first, ahead of customerId and state, and all three are ints.
     */
    void getOrderMainList(int pageIndex, int customerId, int state,JsonCallback callback);

    /**
     * Both deletions take the same RequestDelShopCartIdsBean, while orderDeleteShopCartAll needs
     * only customerId.
     */
    void orderDeleteShopCartInvalid(RequestDelShopCartIdsBean bean,JsonCallback callback);

    void orderDeleteShopCartById(RequestDelShopCartIdsBean bean,JsonCallback callback);

    void orderDeleteShopCartAll(int customerId,JsonCallback callback);

    void orderReversedChoose(int customerId, int type,JsonCallback callback);

    /**
     * Same (int customerId, String id, callback) shape as getPromotionRuleById.
     */
    void orderGetGoodsRuleById(int customerId, String id,JsonCallback callback);

    void getSignInModelList(int customerId,JsonCallback callback);

    void createMembershipDetails(int customerId, int type, int payType,JsonCallback callback);

    void addCustomerPointHistoryByQd(int customerId, String point, JsonCallback callback);

    void getIntegralRankingList(int customerId,int type,JsonCallback callback);

    void getCustomerPointHistoryList(int customerId, String selectDate, int page, JsonCallback callback);

    void getHomeMsgData(int customerId, JsonCallback callback);

    void getUserCenterInfo(int customerId,JsonCallback callback);

    void applyAfterSaleInfo(RequestAfterSaleBean bean,JsonCallback callback);

    /**
     * Most arguments are plain ints with nothing to tell them apart at compile time. Keep
     * customerId, commodityId, skuId, num and finalNum in exactly this order, or the wrong ids are
     * sent without any error.
     */
    void addShopCart(int customerId,  int commodityId, int skuId, int num, int finalNum, int shopCarType,String promotionRuleId,int addType,JsonCallback callback);

    void getRebuildPswdCode(String phone, JsonCallback callback);

    void getCode(String mobilePhone, JsonCallback callback);

    void rebuildPassWordBySms(String mobilePhone, String code, String passWord, JsonCallback callback);

    void confirmOrder(Object request,JsonCallback callback);

    /**
     * Along with addImage, one of only two methods typed to the general AbsCallback, so it accepts
     * callbacks that are not a JsonCallback.
     */
    void createOrder(RequestCreateOrderBean bean,AbsCallback callback);

    void getPromotionRuleById(int customerId,String id,JsonCallback callback);

    void getCoupon(GetCounponInfo info , JsonCallback callback);

    /**
     * The only method that takes a BitmapCallback; its url is a String argument and is not tied to
     * any constant here.
     */
    void downloadImage(String url,BitmapCallback callback);

}
