/*
 * Shows the privacy policy and user agreement in a WebView, loaded from a page bundled in the
 * app's assets.
 */
package com.elnetia.youcai.activity;

import android.view.View;
import android.webkit.WebView;

import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.R;

public class UserProtocolActivity extends BaseBackMVCActivity {

  @Override
  protected int getLayoutID() {
    return R.layout.activity_webview;
  }

  @Override
  protected void initView() {
    getBaseTitleBar().setLeftBackButton("", this);
    getBaseTitleBar().setCenterTitle("隐私政策及用户协议");
    mWebView = get(R.id.webview);

  }

  @Override
  protected void initDate() {
  }

  private WebView mWebView;

  @Override
  protected void initViewDate() {
    // 加载 URL
    mWebView.loadUrl("file:///android_asset/youcai_user_protocol.html");
  }

  @Override
  protected void onNoDoubleClick(View v) {
    switch (v.getId()) {

      default:
        finishAnimationActivity();
        break;
    }
  }

}
