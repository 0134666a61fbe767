/*
 * Shows a server-provided product page in a WebView with pull-to-refresh, and connects that page's
 * buttons to ordering and WeChat sharing. Each refresh asks a presenter for the list URL, and the
 * success callback records that URL's host and loads it. After every page load, injected script
 * makes each "app-button" element call wxPay with its id through the JavaScript bridge. wxPay acts
 * only when the current page's host matches the list host, then switches to the UI thread to start
 * an order or fetch a share URL. The share URL opens a Umeng share panel, and a successful payment
 * restarts the app at MainActivity.
 */
package com.valnofen.creativemarketing.activity.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.activity.MainActivity;
import com.valnofen.creativemarketing.base.NetFragment;
import com.valnofen.creativemarketing.presenter.GetProductListUrlPresenter;
import com.valnofen.creativemarketing.presenter.GetProductWxUrlPresenter;
import com.valnofen.creativemarketing.presenter.OrderPresenter;
import com.valnofen.creativemarketing.presenter.leader.GetProductListUrlLeader;
import com.valnofen.creativemarketing.presenter.leader.GetProductWxUrlLeader;
import com.valnofen.creativemarketing.presenter.leader.OrderLeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.sylalio.mvp.other.ActivityLifecycleManage;

/**
 * Implements the refresh listener, three presenter callback interfaces and the share listener, so
 * the fragment itself is passed as the callback to each of them.
 */
public class MoreFragment extends NetFragment implements OnRefreshListener, GetProductListUrlLeader, GetProductWxUrlLeader,
        UMShareListener, OrderLeader {
    @BindView(R.id.title_tv_left)
    TextView titleTvLeft;
    @BindView(R.id.title_tv_fun)
    TextView titleTvFun;
    /**
     * Set when the views are bound in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webView_more)
    WebView webViewMore;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    public GetProductListUrlPresenter mGetProductListUrlPresenter;
    public GetProductWxUrlPresenter mGetProductWxUrlPresenter;
    public OrderPresenter mOrderPresenter;

    /**
     * volatile because wxPay runs on the WebView's JavaScript bridge thread while these fields are
     * written on the UI thread.
     */
    private volatile String mListHost;
    /**
     * Host of the page the WebView is currently loading, set in onPageStarted and compared with
     * mListHost in wxPay.
     */
    private volatile String mPageHost;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_more, container, false);
        // Binding has to happen before init, because init uses the bound views straight away.
        unbinder = ButterKnife.bind(this, inflate);
        init(inflate);
        return inflate;
    }

    private void init(View inflate) {
        titleTvLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_back, 0, 0, 0);
        titleTvLeft.setVisibility(View.GONE);
        titleTvFun.setText("分享");

        // Only pull-down refresh is used, and autoRefresh starts the first load of the list URL
        // through onRefresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.autoRefresh();
        mGetProductListUrlPresenter = new GetProductListUrlPresenter(this);
        mGetProductWxUrlPresenter = new GetProductWxUrlPresenter(this);
        mOrderPresenter = new OrderPresenter(this);

        WebSettings webSettings = webViewMore.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Every load goes to the network, so a refresh always shows the server's current page.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        //webview与js交互代码
        webViewMore.addJavascriptInterface(this, "AndroidThreePayWithJs");
        webViewMore.setWebViewClient(new WebViewClient() {
            //此方法做页面跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens inside this same WebView, which creates back history, so the
                // back button is shown; returning true stops the WebView from handling the URL
                // itself.
                webViewMore.loadUrl(url);
                titleTvLeft.setVisibility(View.VISIBLE);
                Log.e("MoreFragment", "shouldOverrideUrlLoading: " + url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A null URL gives a null host, which makes wxPay reject bridge calls from that
                // page.
                mPageHost = url == null ? null : Uri.parse(url).getHost();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Handlers must be attached again after every load, because a new document
                // replaces the elements that had them.
                setWebButtonClick(webViewMore);
            }
        });

        webViewMore.setWebChromeClient(new WebChromeClient() {
            //设置网页加载的进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible for any progress below 100 and is hidden once loading
                // completes.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }

            //设置应用程序的标题title
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null)
                    addTitleName(inflate, title);
            }
        });
    }


    //为html中的按钮添加点击事件
    private void setWebButtonClick(WebView wv) {
        // Builds a javascript: URL that, when loaded, gives each element with class "app-button"
        // an onclick passing its id to wxPay through the bridge name registered in init; elements
        // added after the page finishes get no handler.
        String js =
                "javascript:(function(){" +
                        "var btns=document.getElementsByClassName(\"app-button\");" +
                        "for(var i=0;i<btns.length;i++){" +
                        "btns[i].onclick=function(){" +
                        "window.AndroidThreePayWithJs.wxPay(this.id);" +
                        "}" +
                        "}" +
                        "})()";
        wv.loadUrl(js);
    }


    @Override
    public void onPause() {
        super.onPause();
        webViewMore.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webViewMore.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed together with the view, and the bound views are then released.
        webViewMore.destroy();
        unbinder.unbind();
    }

    @OnClick({R.id.title_tv_left, R.id.title_tv_fun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Goes back one page, then hides the back button once no history is left, so it
            // disappears on the first page.
            case R.id.title_tv_left:
                //返回上一个页面时判断是否可以返回 若可以，那么就调用goBack()方法
                if (webViewMore.canGoBack()) {
                    webViewMore.goBack();
                }
                if (!webViewMore.canGoBack()) {
                    titleTvLeft.setVisibility(View.GONE);
                }
                break;
            // The title share button follows the same path as the page's "shareToOther" button:
            // fetch the share URL, then getProductWxUrlSusseed opens the panel.
            case R.id.title_tv_fun:
                showLoading();
                mGetProductWxUrlPresenter.getProductWxUrl();
                break;
        }
    }

    //供js调用，按网页按钮的id处理
    // Runs on the JavaScript bridge thread: calls from a page whose host differs from the product
    // list's are ignored, and the rest goes to the UI thread.
    @JavascriptInterface
    public void wxPay(final String buttonId) {
        // The volatile field is read once, so the null check and the comparison use the same
        // value; equalsIgnoreCase returns false when mPageHost is null.
        String listHost = mListHost;
        if (buttonId != null && listHost != null && listHost.equalsIgnoreCase(mPageHost)) {
            // The bridge call arrives off the UI thread, so the work is posted to the view. For
            // example, "shareToOther" from a page on the list host fetches the share URL, and any
            // other id is ignored.
            webViewMore.post(new Runnable() {
                @Override
                public void run() {
                    switch (buttonId) {
                        // Both pay button ids start the same order request.
                        case "countPayButton":
                            showLoading();
                            mOrderPresenter.addSelfOrder();
                            break;
                        case "marketPayButton":
                            showLoading();
                            mOrderPresenter.addSelfOrder();
                            break;
                        case "shareToOther":
                            showLoading();
                            mGetProductWxUrlPresenter.getProductWxUrl();
                            break;
                    }
                }
            });
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every pull calls the presenter, which answers through getProductListUrlSusseed or
        // getProductListUrlError.
        mGetProductListUrlPresenter.getProductListUrl();
    }

    /**************
     * 此类以上代码为网页代码跳转
     **************/


    /**************
     * 此类下面代码为网页获取url回调以及微信分享
     **************/

    @Override
    public void getProductListUrlSusseed(String url) {
        // Hides the back button when there is no history to return to.
        if (!webViewMore.canGoBack()) {
            titleTvLeft.setVisibility(View.GONE);
        }
        // The host is recorded before loadUrl, so onPageStarted for this page sets a matching
        // mPageHost and its buttons are accepted.
        mListHost = url == null ? null : Uri.parse(url).getHost();
        webViewMore.loadUrl(url);
        // Ends the spinner as a success; the error callback below passes false to mark the refresh
        // as failed.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getProductListUrlError() {
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void getProductWxUrlSusseed(String url) {
        // Builds a share card from the returned URL with a fixed title, the app logo as thumbnail
        // and a fixed description, offering only WeChat chat and Moments; results come back to
        // onResult and onError.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle("原来，微信营销是这么玩的!");
        umWeb.setThumb(new UMImage(getActivity(), R.mipmap.icon_launcher_logo));
        umWeb.setDescription("做销售的都在通过微信朋友圈、微信群做营销，但是效果却不尽人意。因为，你不知道谁看了，看了多久。智能精准客户APP将告诉你谁看了你的朋友圈，谁又看了你朋友圈的朋友圈，他们都看了多久，让你轻松找到目标客户。");
        new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(umWeb)
                .setCallback(this)
                .open();
    }


    @Override
    public void onStart(SHARE_MEDIA shareMedia) {

    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
        // Only success and error show a toast; onStart and onCancel do nothing.
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {

    }


    @Override
    public void paySusseed() {
        // After a successful payment, every activity is closed through ActivityLifecycleManage and
        // MainActivity is started fresh.
        Toast.makeText(context, "支付成功！正在更新数据\n\n请稍候...", Toast.LENGTH_SHORT).show();
        ActivityLifecycleManage.getInstance().finishAll();
        startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void payCancel() {

    }

    @Override
    public void payFailure() {

    }
}
