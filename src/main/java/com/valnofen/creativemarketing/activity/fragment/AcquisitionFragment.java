/*
 * Hosts a pull-to-refresh WebView whose start URL comes from a presenter, and links buttons on
 * that page to native ordering and sharing. After each page finishes loading, injected script
 * makes every element with class app-button call wxPay with its id. wxPay acts only when the host
 * of the loading page matches the host of the last home URL; it then moves to the UI thread to
 * start an order or fetch a share URL. The share URL opens a share panel that reports back through
 * the UMShareListener methods. A successful payment closes the tracked activities and starts
 * MainActivity.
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
import com.valnofen.creativemarketing.presenter.GetHomeProductUrlPresenter;
import com.valnofen.creativemarketing.presenter.GetProductWxUrlPresenter;
import com.valnofen.creativemarketing.presenter.OrderPresenter;
import com.valnofen.creativemarketing.presenter.leader.GetHomeProductUrlLeader;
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

public class AcquisitionFragment extends NetFragment implements GetHomeProductUrlLeader, OnRefreshListener, OrderLeader, GetProductWxUrlLeader, UMShareListener {
    @BindView(R.id.webView_home)
    WebView webViewHome;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Released in onDestroyView after the WebView is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.title_tv_left)
    TextView titleTvLeft;
    @BindView(R.id.title_tv_fun)
    TextView titleTvFun;

    public GetHomeProductUrlPresenter mGetHomeProductUrlPresenter;
    public OrderPresenter mOrderPresenter;
    public GetProductWxUrlPresenter mGetProductWxUrlPresenter;

    /**
     * Host of the URL last loaded by a refresh, and host of the page now loading. Both are
     * volatile because wxPay reads them on a JavaScript bridge thread while the UI thread writes
     * them.
     */
    private volatile String mHomeHost;
    private volatile String mPageHost;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_acquisition, container, false);

        unbinder = ButterKnife.bind(this, view);
        init(view);

        return view;
    }

    private void init(View fragmentView) {
        addTitleName(fragmentView,"精准抓客");
        titleTvLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_back,0,0,0);
        // The back arrow stays hidden until navigation inside the page creates history to go back
        // to.
        titleTvLeft.setVisibility(View.GONE);

        titleTvFun.setText("分享");

        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        // Load-more is off, so a refresh is the only path that requests the start URL, and
        // autoRefresh here triggers the first load.
        smartRefreshLayout.autoRefresh();

        mGetHomeProductUrlPresenter = new GetHomeProductUrlPresenter(this);
        mOrderPresenter = new OrderPresenter(this);
        mGetProductWxUrlPresenter = new GetProductWxUrlPresenter(this);

        WebSettings webSettings = webViewHome.getSettings();
        webSettings.setJavaScriptEnabled(true);

        //支持使用<meta>标签的viewport属性
        webSettings.setUseWideViewPort(true);
        //加载页面自适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);

        //支持缩放
        webSettings.setSupportZoom(true);
        // 设置控制缩放
        webSettings.setBuiltInZoomControls(true);
        // 隐藏缩放组件
        webSettings.setDisplayZoomControls(false);

        //不走缓存，直接网上加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置可访问文件
        webSettings.setAllowFileAccess(true);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        // 注册供网页JS调用的接口
        webViewHome.addJavascriptInterface(AcquisitionFragment.this, "AndroidThreePayWithJs");

        webViewHome.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside this WebView instead of leaving it, and the back arrow
                // is shown because there is now history.
                webViewHome.loadUrl(url);
                titleTvLeft.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded at the start of each navigation, so isHomePage compares against the
                // page that is actually loading. A null url clears the value, and wxPay then
                // refuses calls.
                mPageHost = url == null ? null : Uri.parse(url).getHost();
            }

            // Runs after each page load. The click handlers are injected again here because a new
            // document drops those set on the previous one.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                Log.e("AcquisitionFragment", "onPageFinished: WebView Url地址："+url);

                // 动态设置点击事件
                setWebButtonClick(webViewHome);
            }
        });

        webViewHome.setWebChromeClient(new WebChromeClient() {
            // newProgress == 100 时，这个网页就已经加载完毕了。
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);  // 设置 ProgressBar的值

                // Progress 100 means the load is complete, so the bar hides; any lower value, such
                // as 35 during a reload, shows it again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                if (title != null) {
                    // Each page title replaces the fragment title; a null title keeps the previous
                    // one.
                    addTitleName(fragmentView,title);
                }
            }
        });
    }

    private void setWebButtonClick(WebView view) {
        // The script sets onclick on each element with class app-button to call wxPay, through the
        // AndroidThreePayWithJs name registered in init, with the element's id. The ids in wxPay's
        // switch must match the ids used in the page.
        String jsStrClick = "javascript:(function(){" +
                "var btns=document.getElementsByClassName(\"app-button\");" +
                "for(var i=0;i<btns.length;i++){" +
                "btns[i].onclick=function(){" +
                "window.AndroidThreePayWithJs.wxPay(this.id);" +
                "}}})()";
        view.loadUrl(jsStrClick); // 注入JS代码，动态添加点击事件
    }

    @OnClick({R.id.title_tv_fun, R.id.title_tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv_left:
                // Goes back one step, then hides the arrow if that step reached the start of
                // history.
                if (webViewHome.canGoBack()) {
                    webViewHome.goBack();
                }

                if (!webViewHome.canGoBack()) {
                    titleTvLeft.setVisibility(View.GONE);
                }
                break;
            case R.id.title_tv_fun:
                showLoading();
                mGetProductWxUrlPresenter.getProductWxUrl();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webViewHome.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webViewHome.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        webViewHome.destroy();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mGetHomeProductUrlPresenter.getHomeProductUrl();
    }

    @Override
    public void getHomeProductUrlSusseed(String url) {
        // A refresh does not clear history, so the arrow stays visible while there is still a page
        // to go back to.
        if (!webViewHome.canGoBack()) {
            titleTvLeft.setVisibility(View.GONE);
        }

        // The home host is stored before loading, so wxPay accepts calls from pages served by the
        // same host.
        mHomeHost = url == null ? null : Uri.parse(url).getHost();
        webViewHome.loadUrl(url);

        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getHomeProductUrlError() {
        smartRefreshLayout.finishRefresh(false);
    }

    /**
     * Called from page JavaScript off the UI thread. Null ids and calls made while the shown
     * page's host differs from the home host are ignored; the rest runs on the UI thread. Unknown
     * ids do nothing.
     */
    @JavascriptInterface
    public void wxPay(final String id) {
        if (id == null || !isHomePage()) {
            return;
        }
        // post moves the work onto the WebView's UI thread because showLoading and the presenters
        // touch views. id is final so the Runnable can capture it.
        webViewHome.post(new Runnable() {
            @Override
            public void run() {
                switch (id) {
                    // Two ids start the same self order; shareToOther instead fetches a share URL,
                    // like the title-bar share button does.
                    case "marketPayButton":// 线上自推支付
                        showLoading();
                        mOrderPresenter.addSelfOrder();
                        break;
                    case "countPayButton":// 线下自推支付
                        showLoading();
                        mOrderPresenter.addSelfOrder();
                        break;
                    case "shareToOther":// 二级推广支付
                        showLoading();
                        mGetProductWxUrlPresenter.getProductWxUrl();
                        break;
                }
            }
        });
    }

    private boolean isHomePage() {
        String homeHost = mHomeHost;
        // Reads mHomeHost once into a local, so the null check and the comparison see the same
        // value. Hosts that differ only in letter case match, and a null page host never matches.
        return homeHost != null && homeHost.equalsIgnoreCase(mPageHost);
    }

    @Override
    public void getProductWxUrlSusseed(String url) {
        //创建友盟Web
        UMWeb web = new UMWeb(url);
        // Every shared link carries this fixed title, the app logo as thumbnail and the fixed
        // description.
        web.setTitle("原来，微信营销是这么玩的!");//标题
        web.setThumb(new UMImage(getActivity(), R.mipmap.icon_launcher_logo));  //缩略图
        web.setDescription("做销售的都在通过微信朋友圈、微信群做营销，但是效果却不尽人意。因为，你不知道谁看了，看了多久。智能精准客户APP将告诉你谁看了你的朋友圈，谁又看了你朋友圈的朋友圈，他们都看了多久，让你轻松找到目标客户。");//描述

        // The panel offers only the two WEIXIN targets; the outcome returns to onResult, onError
        // or onCancel on this fragment.
        new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(this)
                .open();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void paySusseed() {
        Toast.makeText(context, "支付成功！正在更新数据\n\n请稍候...", Toast.LENGTH_SHORT).show();

        // Finishes every activity the lifecycle manager tracks, then starts MainActivity.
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
