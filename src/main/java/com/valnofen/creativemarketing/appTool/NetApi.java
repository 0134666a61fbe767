/*
 * Declares the Retrofit endpoints the app calls on its backend, and each method returns a Call
 * whose JSON response is parsed into the named bean type. Paths are relative, so each is resolved
 * against the base URL the Retrofit instance was built with. Apart from sendSms, checkCode and
 * appLogin, every method takes a sessionid sent as a query parameter. Nearly every other argument
 * travels the same way, even on POST requests; the exceptions are the appLogin password and the
 * two upload file parts. Nothing is sent until the caller executes or enqueues the returned Call,
 * and each Call can be run only once.
 */
package com.valnofen.creativemarketing.appTool;

import com.valnofen.creativemarketing.bean.AddArticleContentBean;
import com.valnofen.creativemarketing.bean.AddArticleInfoBean;
import com.valnofen.creativemarketing.bean.AddCompanyUserBean;
import com.valnofen.creativemarketing.bean.AddEmployBean;
import com.valnofen.creativemarketing.bean.AddMaterialContentBean;
import com.valnofen.creativemarketing.bean.AddMaterialInfoBean;
import com.valnofen.creativemarketing.bean.AddOrderBean;
import com.valnofen.creativemarketing.bean.AddWithDrawBean;
import com.valnofen.creativemarketing.bean.AddWorkFlowBean;
import com.valnofen.creativemarketing.bean.DeleteActicleBean;
import com.valnofen.creativemarketing.bean.DeleteFromMaterialBean;
import com.valnofen.creativemarketing.bean.GetArticleConfigBean;
import com.valnofen.creativemarketing.bean.GetArticleUrlBean;
import com.valnofen.creativemarketing.bean.GetArticleWXBean;
import com.valnofen.creativemarketing.bean.GetCompanyInfoBean;
import com.valnofen.creativemarketing.bean.GetEmployListBean;
import com.valnofen.creativemarketing.bean.GetHelpUrlBean;
import com.valnofen.creativemarketing.bean.GetHomeProductUrlBean;
import com.valnofen.creativemarketing.bean.GetListArticleContentBean;
import com.valnofen.creativemarketing.bean.GetListArticleReadContriBean;
import com.valnofen.creativemarketing.bean.GetListArticleReadCountBean;
import com.valnofen.creativemarketing.bean.GetListArticleReadDetailBean;
import com.valnofen.creativemarketing.bean.GetListArticleReadShareBean;
import com.valnofen.creativemarketing.bean.GetListCustomerListBean;
import com.valnofen.creativemarketing.bean.GetListMaterialContentBean;
import com.valnofen.creativemarketing.bean.GetListPageArticleBean;
import com.valnofen.creativemarketing.bean.GetListPageMaterialBean;
import com.valnofen.creativemarketing.bean.GetListWalletComisBean;
import com.valnofen.creativemarketing.bean.GetListWithDrawBean;
import com.valnofen.creativemarketing.bean.GetMaterialTypeBean;
import com.valnofen.creativemarketing.bean.GetMaterialUrlBean;
import com.valnofen.creativemarketing.bean.GetProductListUrlBean;
import com.valnofen.creativemarketing.bean.GetProductWxUrlBean;
import com.valnofen.creativemarketing.bean.GetTypeByCodeBean;
import com.valnofen.creativemarketing.bean.GetWalletInfoBean;
import com.valnofen.creativemarketing.bean.GetWorkConfigBean;
import com.valnofen.creativemarketing.bean.ImgUploadBean;
import com.valnofen.creativemarketing.bean.LoginBean;
import com.valnofen.creativemarketing.bean.SendSmsBean;
import com.valnofen.creativemarketing.bean.SetArticleConfigBean;
import com.valnofen.creativemarketing.bean.SetArticleFromMaterialBean;
import com.valnofen.creativemarketing.bean.SetCompanyInfoBean;
import com.valnofen.creativemarketing.bean.UpdateEmployBean;
import com.valnofen.creativemarketing.bean.UpdateReadConvertBean;
import com.valnofen.creativemarketing.bean.VideoUploadBean;
import com.valnofen.creativemarketing.bean.WeixinOrderBean;
import com.valnofen.creativemarketing.bean.WeixinPrePayBean;
import com.valnofen.creativemarketing.bean.WeixinQueryFlowBean;
import com.valnofen.creativemarketing.bean.WeixinQueryorderBean;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit implements this interface at runtime through a dynamic proxy, so changing a method's
 * annotations or parameter types changes the HTTP request sent. Unsupported combinations fail when
 * the method is first invoked, not at compile time.
 */
public interface NetApi {
    /**
     * Takes no sessionid, as is true of all three login-stage calls; the phone number goes in the
     * URL query even though the request is a POST with no body.
     */
    @POST("user/sendSms.do")
    Call<SendSmsBean> sendSms(@Query("phone") String phone);

    /**
     * Returns the same LoginBean type as appLogin, so the SMS-code path and the password path can
     * share one response handler; both phone and code are query parameters.
     */
    @POST("user/checkCode.do")
    Call<LoginBean> checkCode(@Query("phone") String phone, @Query("code") String code);

    /**
     * The password goes in the form body, not the URL, so logs of the URL do not record it.
     */
    @FormUrlEncoded
    @POST("user/appLogin.do")
    Call<LoginBean> appLogin(@Query("phone") String phone, @Field("pwd") String pwd);

    /**
     * Retrofit turns page and pageNo into text, so page 2 and pageNo 10 become page=2&pageNo=10;
     * every paged call here uses these two keys. This one is a GET while the other paged lists are
     * POSTs, so the verb must match what its route accepts.
     */
    @GET("user/getListCustomerList.do")
    Call<GetListCustomerListBean> getListCustomerList(@Query("sessionid") String sessionid
            , @Query("page") int page, @Query("pageNo") int pageNo);

    /**
     * Uses the same name and phone keys as addEmploy but under the flow path and with a different
     * result bean, so the two calls are not interchangeable.
     */
    @POST("flow/addCompanyUser.do")
    Call<AddCompanyUserBean> addCompanyUser(@Query("sessionid") String sessionid
            , @Query("name") String name
            , @Query("phone") String phone);

//    赚钱赚钱，获取赚钱分页数据
    @POST("wallet/getListWalletComis.do")
    Call<GetListWalletComisBean> getListWalletComis(@Query("sessionid") String sessionid
            , @Query("page") int page, @Query("pageNo") int pageNo);

//    赚钱赚钱，获取赚钱钱包信息
    @POST("wallet/getWalletInfo.do")
    Call<GetWalletInfoBean> getWalletInfo(@Query("sessionid") String sessionid);

//    赚钱赚钱首页，获取小程序二维码图片地址
    @GET("product/getProductWxUrl.do")
    Call<GetProductWxUrlBean> getProductWxUrl(@Query("sessionid") String sessionid);

//    赚钱赚钱首页，获取跳转产品列表页链接
    @GET("product/getProductListUrl.do")
    Call<GetProductListUrlBean> getProductListUrl(@Query("sessionid") String sessionid);

//    “我”，我的，获取工作消息通知配置
    @GET("flow/getWorkConfig.do")
    Call<GetWorkConfigBean> getWorkConfig(@Query("sessionid") String sessionid);

//   “我”，我的，创建一份工作消息通知
    @POST("flow/addWorkFlow.do")
    Call<AddWorkFlowBean> addWorkFlow(@Query("sessionid") String sessionid,@Query("num") int num);

//    _“我”，我的，创建一笔微信支付订单
    @POST("flow/weixinPrePay.do")
    Call<WeixinPrePayBean> weixinPrePay(@Query("sessionid") String sessionid, @Query("flowid") String flowid);

//    _“我”，我的，查询微信支付订单
    @POST("flow/weixinQueryFlow.do")
    Call<WeixinQueryFlowBean> weixinQueryFlow(@Query("sessionid") String sessionid, @Query("flowid") String flowid);

//    _“我”，我的首页,获取分页提现记录
    @POST("withdraw/getListWithDraw.do")
    Call<GetListWithDrawBean> getListWithDraw(@Query("sessionid") String sessionid , @Query("page")int page , @Query("pageNo") int pageNo);


//    _“我”，我的，新增提现申请
    @POST("withdraw/addWithDraw.do")
    Call<AddWithDrawBean> addWithDraw(@Query("sessionid") String sessionid
            , @Query("withMoney") double withMoney);

//    _“我”，我的，修改或设置公司抬头
    @POST("company/setCompanyInfo.do")
    Call<SetCompanyInfoBean> setCompanyInfo(@Query("sessionid") String sessionid ,
                                            @Query("compName") String compName,
                                            @Query("compProvince") String compProvince,
                                            @Query("compCity") String compCity,
                                            @Query("compCounty") String compCounty,
                                            @Query("compIndust") String compIndust,
                                            @Query("compDesc") String compDesc);

//    _“我”，我的，获取公司抬头信息
    @GET("company/getCompanyInfo.do")
    Call<GetCompanyInfoBean> getCompanyInfo(@Query("sessionid") String sessionid);

//    _“我”，我的，获取员工信息分页
    @POST("company/getEmployList.do")
    Call<GetEmployListBean> getEmployList(@Query("sessionid") String sessionid , @Query("page") int page , @Query("pageNo") int pageNo);

//    _“我”，我的，创建员工信息
    @POST("company/addEmploy.do")
    Call<AddEmployBean> addEmploy(@Query("sessionid") String sessionid
            , @Query("name") String name
            , @Query("phone") String phone);

//    _“我”，我的，修改员工信息
    @POST("company/updateEmploy.do")
    Call<UpdateEmployBean> updateEmploy(@Query("sessionid") String sessionid
            , @Query("employId") String employId
            , @Query("name") String name
            , @Query("phone") String phone);

    //    _“我”，我的，通过材料库创建文章
    @POST("material/setArticleFromMaterial.do")
    Call<SetArticleFromMaterialBean> setArticleFromMaterial(@Query("sessionid") String sessionid
            , @Query("materialid") String materialid);


    //    _(首页)文章库，获取分页的文章信息列表
    @POST("article/getListPageArticle.do")
    Call<GetListPageArticleBean> getListPageArticle(@Query("sessionid") String sessionid, @Query("page") int page , @Query("pageNo") int pageNo);


//    _文章编辑，获取分析配置
    @GET("articleConfig/getArticleConfig.do")
    Call<GetArticleConfigBean> getArticleConfig(@Query("sessionid") String sessionid);


//    _文章编辑，更新分析配置
    @POST("articleConfig/setArticleConfig.do")
    Call<SetArticleConfigBean> setArticleConfig(@Query("sessionid") String sessionid
            , @Query("readNums") String readNums
            , @Query("readTimes") String readTimes);

//    _封面编辑，上传图片返回图片链接
    @Multipart
    @POST("file/imgUpload.do")
    Call<ImgUploadBean> imgUpload(@Query("sessionid") String sessionid
            , @Part MultipartBody.Part file);

    @Multipart
    @POST("file/videoUpload.do")
    Call<VideoUploadBean> videoUpload(@Query("sessionid") String sessionid
            , @Part MultipartBody.Part file);


//    _文章编辑，文章基础信息新增
    @POST("article/addArticleInfo.do")
    Call<AddArticleInfoBean> addArticleInfo(@Query("sessionid") String sessionid
            , @Query("type") String type
            , @Query("title") String title
            , @Query("thumbImg") String thumbImg
            , @Query("introduce") String introduce
            , @Query("isShare") String isShare
            , @Query("articleUrl") String articleUrl);


//    _文章编辑，文章基础信息修改
    @POST("article/updateArticle.do")
    Call<AddArticleInfoBean> updateArticle(@Query("sessionid") String sessionid
            , @Query("id") String id
            , @Query("type") String type
            , @Query("title") String title
            , @Query("thumbImg") String thumbImg
            , @Query("introduce") String introduce
            , @Query("isShare") String isShare
            , @Query("articleUrl") String articleUrl);

    //    _阅读创建支付子订单
    @POST("order/addOrder.do")
    Call<AddOrderBean> addOrder(@Query("sessionid") String sessionid
            , @Query("orderType") String orderType);


//    _(首页)文章库，查询子订单状态
    @POST("order/weixinQueryorder.do")
    Call<WeixinQueryorderBean> weixinQueryorder(@Query("sessionid") String sessionid, @Query("orderid") String orderid);

    /**
     * Sends the order id under the key orderId, while weixinQueryorder sends orderid. Query keys
     * are case-sensitive, so changing either spelling sends a different parameter.
     */
    @POST("order/weixinOrder.do")
    Call<WeixinOrderBean> weixinOrder(@Query("sessionid") String sessionid, @Query("orderId") String orderId);

//    _这个接口便是文章内容编辑页面获取文章内容的接口
    @POST("article/getListArticleContent.do")
    Call<GetListArticleContentBean> getListArticleContent(@Query("sessionid") String sessionid, @Query("articleid") String articleid);

//    _这个接口便是文章内容编辑的接口
    @POST("article/addArticleContent.do")
    Call<AddArticleContentBean> addArticleContent(@Query("sessionid") String sessionid, @Query("articleid") String articleid,
                                                  @Query("content") String content);

//    _(首页)文章库，获取分享URL
    @GET("article/getArticleUrl.do")
    Call<GetArticleUrlBean> getArticleUrl(@Query("sessionid") String sessionid, @Query("articleid") String articleid);

//    _(首页)文章库，获取分享的小程序二维码图片
    @GET("article/getArticleWX.do")
    Call<GetArticleWXBean> getArticleWX(@Query("sessionid") String sessionid, @Query("articleid") String articleid);

    //_(首页)文章库，获取文章的阅读统计
    @POST("articleRead/getListArticleReadCount.do")
    Call<GetListArticleReadCountBean> getListArticleReadCount(@Query("sessionid") String sessionid, @Query("page")int page,@Query("pageNo")int pageNo);

    //_(首页)文章库，获取转化排行
    @POST("articleRead/getListArticleReadContri.do")
    Call<GetListArticleReadContriBean> getListArticleReadContri(@Query("sessionid") String sessionid,@Query("articleid") String articleid);

    //_(首页)文章库，获取姓名或手机统计列表
    @POST("articleRead/getListArticleReadDetail.do")
    Call<GetListArticleReadDetailBean> getListArticleReadDetail(@Query("sessionid") String sessionid,@Query("articleid") String articleid,@Query("nickname")String nickname);

    /**
     * Both readId and isConvert are strings, so the caller's text reaches the server unchanged; a
     * null argument makes Retrofit leave that key out of the URL entirely.
     */
    @POST("articleRead/updateReadConvert.do")
    Call<UpdateReadConvertBean> updateReadConvert(@Query("sessionid") String sessionid, @Query("readId") String readId,@Query("isConvert")String isConvert);

    /**
     * Looks up by readId, the same id updateReadConvert takes, rather than by articleid like the
     * neighbouring articleRead calls.
     */
    @POST("articleRead/getListArticleReadShare.do")
    Call<GetListArticleReadShareBean> getListArticleReadShare(@Query("sessionid") String sessionid,@Query("readId") String readId);

    /**
     * The material counterpart of getListArticleContent, keyed by materialid, but sent as a GET
     * where that one is a POST.
     */
    @GET("material/getListMaterialContent.do")
    Call<GetListMaterialContentBean> getListMaterialContent(@Query("sessionid") String sessionid, @Query("materialid") String materialid);
    /**
     * Like addArticleContent, this sends the whole content string as a URL-encoded query
     * parameter, and the request has no body.
     */
    @POST("material/addMaterialContent.do")
    Call<AddMaterialContentBean> addMaterialContent(@Query("sessionid") String sessionid, @Query("materialid") String materialid,@Query("content") String content);


    /**
     * Creates a material under the key typeid, while getListPageMaterial filters with typeId and
     * updateMaterialInfo sends no type at all, so the type key differs in case between calls.
     */
    @POST("material/addMaterialInfo.do")
    Call<AddMaterialInfoBean> addMaterialInfo(@Query("sessionid") String sessionid, @Query("typeid") String typeid,
                                              @Query("title") String title,@Query("thumbImg") String thumbImg,@Query("introduce") String introduce);

    //_获取素材列表
    @POST("material/getListPageMaterial.do")
    Call<GetListPageMaterialBean> getListPageMaterial(@Query("sessionid") String sessionid, @Query("page")int page,@Query("pageNo")int pageNo,@Query("typeId")String typeId);


    //_（关于）页面，获取关于链接
    @POST("help/getHelpUrl.do")
    Call<GetHelpUrlBean> getHelpUrl(@Query("sessionid") String sessionid,@Query("type")String type);

    /**
     * GET keyed by materialid, parallel to getArticleUrl for articles.
     */
    @GET("material/getMaterialUrl.do")
    Call<GetMaterialUrlBean> getMaterialUrl(@Query("sessionid") String sessionid,@Query("materialid")String materialid);

    /**
     * POST with both values in the query string and no request body; the item is named only by
     * materialid.
     */
    @POST("material/deleteFromMaterial.do")
    Call<DeleteFromMaterialBean> deleteFromMaterial(@Query("sessionid") String sessionid,@Query("materialid")String materialid);

    /**
     * Returns AddMaterialInfoBean, the type addMaterialInfo also returns, so one handler can serve
     * both create and edit. It identifies the item by materialid and sends no typeid.
     */
    @POST("material/updateMaterialInfo.do")
    Call<AddMaterialInfoBean> updateMaterialInfo(@Query("sessionid") String sessionid,
                                                 @Query("materialid") String materialid,
                                                 @Query("title") String title,@Query("thumbImg") String thumbImg,@Query("introduce") String introduce);

    /**
     * Takes only the sessionid; getTypeByCode below looks a type up by typeCode instead.
     */
    @POST("material/getMaterialType.do")
    Call<GetMaterialTypeBean> getMaterialType(@Query("sessionid") String sessionid);

    /**
     * GET with only the sessionid, like getProductWxUrl and getProductListUrl under the same
     * product path.
     */
    @GET("product/getHomeProductUrl.do")
    Call<GetHomeProductUrlBean> getHomeProductUrl(@Query("sessionid") String sessionid);

    /**
     * The path and method name keep the spelling deleteActicle; changing the path string would
     * send requests to a different route.
     */
    @POST("article/deleteActicle.do")
    Call<DeleteActicleBean> deleteActicle(@Query("sessionid") String sessionid,@Query("articleid")String articleid);

    /**
     * typeCode is passed through as given; if it is null, Retrofit drops it from the query instead
     * of sending it as text.
     */
    @POST("material/getTypeByCode.do")
    Call<GetTypeByCodeBean> getTypeByCode(@Query("sessionid") String sessionid,@Query("typeCode")String typeCode);
}
