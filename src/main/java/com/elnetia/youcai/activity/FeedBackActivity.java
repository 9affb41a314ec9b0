/*
 * Lets the user submit feedback text. A "提交" button in the title bar checks the input: empty or
 * whitespace-only text gives a prompt toast and sends nothing. Otherwise the trimmed text and the
 * user id go to agentSaveSuggest, and the back button closes the screen.
 */
package com.elnetia.youcai.activity;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class FeedBackActivity extends BaseBackMVCActivity {

    private EditText mEtContent;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);

        getBaseTitleBar().setCenterTitle("意见反馈");
        getBaseTitleBar().setRight2Button("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty.
                if (StringUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    ToastUtil.showTextToast("请填写反馈内容...");
                    return;
                }

                agentSaveSuggest();

            }
        });

        // The field is assigned after the listener is registered; this works because the listener
        // reads it only when clicked.
        mEtContent = findViewById(R.id.et_content);
    }

    @Override
    protected void initDate() {

    }

    @Override
    public void onNoDoubleClick(View v) {
        // The back button registered with this activity as listener closes the screen.
        finishAnimationActivity();

    }

    /**
     * 意见反馈信息
     */
    private void agentSaveSuggest() {
        // The text is read and trimmed again at send time, so it matches what passed the emptiness
        // check.
        AppContext.getApi().agentSaveSuggest(UserCacheUtil.getUserId(), mEtContent.getText().toString().trim(), new JsonCallback<BaseEntity>(BaseEntity.class) {
            @Override
            public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                // On success the screen closes. On failure the server's message is shown and the
                // text stays for another try.
                if (baseEntity != null) {
                    ToastUtil.showTextToast(baseEntity.getMessage());
                    if (baseEntity.isIsSuccess()) {
                        finishAnimationActivity();
                    }
                }
            }
        });
    }
}
