/*
 * Lets the signed-in user edit their nickname, bound phone, sex and avatar, starting from the user
 * record held in UserCacheUtil. Choosing an avatar opens the image picker, shows the cropped file
 * at once and uploads it, keeping the server URL it returns. The title-bar Save button sends only
 * the filled-in fields to the profile update API. Only when that call succeeds is the edited
 * record written back to the cache and event 11 posted before the screen closes. Tapping the phone
 * row opens SettingPhoneActivity, and tapping the sex row opens a two-option picker.
 */
package com.elnetia.youcai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wman.sheep.common.base.BaseEvent;
import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.common.utils.TLog;
import com.wman.sheep.common.utils.ToastUtil;
import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.entity.SendsmsResult;
import com.elnetia.youcai.entity.UpImageResult;
import com.elnetia.youcai.entity.UserInfoBean;
import com.elnetia.youcai.utils.GlideEngine;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseBackMVCActivity {

    EditText tv_name;
    TextView tv_phone;
    TextView tv_sex;
    /**
     * Customer id read from the cached user in initView; every update request made by Save targets
     * it.
     */
    private int useid;
    /**
     * Cached user record. Save changes it in place while it builds the request, but stores it back
     * in UserCacheUtil only after the server reports success.
     */
    private UserInfoBean infoBean;
    /**
     * Server URL of the uploaded avatar. It stays null until an upload succeeds, so Save leaves
     * headimgurl out of the request until then.
     */
    private String headImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        getBaseTitleBar().setLeftBackButton("", this);
        getBaseTitleBar().setCenterTitle("个人信息");
        // Builds a partial update: nickname, phone and avatar go in only when non-empty, while sex
        // is always sent.
        getBaseTitleBar().setRight1Button("保存",new View.OnClickListener() {
            @Override public void onClick(View v) {
                HashMap<String,String> maps=new HashMap<>();
                //头像为空。不操作
                if(!TextUtils.isEmpty(headImagePath)){
                    maps.put("headimgurl",headImagePath);
                    infoBean.setHeadimgurl(headImagePath);

                }
                String name=tv_name.getText().toString();
                if(!TextUtils.isEmpty(name)){
                    maps.put("nickname",name);
                    infoBean.setNickname(name);
                }
                String phone=tv_phone.getText().toString();
                // The phone is sent only if it is non-empty and differs from the nickname text.
                // For example, if both fields read 13800000000, the phone is left out.
                if((!TextUtils.isEmpty(phone))&&(!name.equals(phone))){
                    maps.put("customerMobile",phone);
                    infoBean.setBindPhone(phone);
                }
                
                // Maps the label to a code: "男" becomes 0, and any other text (normally "女")
                // becomes 1.
                if(tv_sex.getText().toString().equals( "男")){
                    maps.put("sex","0");
                    infoBean.setSex(0);
                }else {
                    maps.put("sex","1");
                    infoBean.setSex(1);
                }

                // On success the cache is refreshed and event 11 is posted, which
                // UserSettingActivity handles by redrawing its header. On failure only a toast
                // appears, and the edits stay in the in-memory bean.
                AppContext.getApi().upUserinfo(useid,
                    maps, new JsonCallback<SendsmsResult>(SendsmsResult.class) {
                        @Override public void onSuccess(SendsmsResult sendsmsResult, Call call,
                            Response response) {
                            if (sendsmsResult.isIsSuccess()) {
                                ToastUtil.showTextToast("修改成功");
                                UserCacheUtil.setUserInfo(infoBean);
                                EventBus.getDefault().post(new BaseEvent(11));
                                finishAnimationActivity();
                            } else {
                                ToastUtil.showTextToast("修改失败");
                            }
                        }
                    });


            }
        });
        // Clicks on these ids are delivered to onNoDoubleClick.
        setOnClickListener(this, R.id.user_logo, R.id.rl_phone, R.id.rl_head,R.id.tv_phone, R.id.rl_sex, R.id.tv_sex);


        // The views are looked up after the Save listener is attached. This works because the
        // listener reads them only when clicked, after initView has returned.
        tv_name=findViewById(R.id.tv_name);
        tv_phone=findViewById(R.id.tv_phone);
        tv_sex=findViewById(R.id.tv_sex);

        //初始化界面
        infoBean = UserCacheUtil.getUserInfo();
        useid = infoBean.getCustomerId();
        // Showing the placeholder as a hint leaves the field's text empty, so Save skips the
        // nickname and never sends the placeholder as a real name.
        if("未设置".equals(infoBean.getNickname())){
            tv_name.setHint(infoBean.getNickname());
        }else {
            tv_name.setText(infoBean.getNickname());
        }

        tv_phone.setText(infoBean.getBindPhone());
        ImageLoader.getInstance().displayCircleImage(mContext, UserCacheUtil.getUserInfo().getHeadimgurl(), get(R.id.user_logo), R.mipmap.touxiang);

        // Code 0 shows "男" and any other value shows "女", matching the mapping Save uses.
        if(infoBean.getSex()==0){
            //男
            tv_sex.setText("男");
        }else {
            tv_sex.setText("女");
        }
    }

    @Override protected void initDate() {
    }

    @Override public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.rl_head:
            case R.id.user_logo:
                //跳转切换图片
                PictureSelector.create(UserInfoActivity.this).openGallery(PictureMimeType.ofImage())
                    .imageEngine(new GlideEngine())
                    .maxSelectNum(1)// 最大图片选择数量
                    .enableCrop(true)// 是否裁剪
                    .compress(true)// 是否压缩
                    .withAspectRatio(1, 1)// 裁剪比例
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.rl_phone:
            case R.id.tv_phone:
                //跳转换绑定手机号
                startAnimationActivity(new Intent(UserInfoActivity.this,SettingPhoneActivity.class));
                break;
            case R.id.rl_sex:
            case R.id.tv_sex:
                //性别选择
                final List listData=new ArrayList();
                listData.add("女");
                listData.add("男");

                OptionsPickerView picker = new OptionsPickerBuilder(UserInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tv_sex.setText((String)listData.get(options1));
                    }
                })
                    .setTitleText("性别选择")
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setSelectOptions(0)//设置选择的三级单位
                    .setContentTextSize(18)
                    .setOutSideCancelable(false)// default is true
                    .setSubmitColor(getResources().getColor(R.color.radio_select))
                    .setCancelColor(getResources().getColor(R.color.radio_select))
                    .build();
                picker.setPicker(listData);
                picker.show();
                break;
           // Views without a case of their own, such as the title bar's back button set in
           // initView, close the screen.
           default:
                finishAnimationActivity();
                break;
        }
    }


    @Override
    protected void initViewDate() {

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so cancelling the picker leaves the avatar and
        // headImagePath unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        media.getPath();
                        String cutPath;
                        // Uses the compressed file when the picker produced one, and otherwise the
                        // cropped file, for example when an image was small enough to skip
                        // compression.
                        if (media.isCompressed()) {
                            cutPath = media.getCompressPath();
                        } else {
                            cutPath = media.getCutPath();
                        }

                        // Shows the local file right away, before the upload finishes.
                        ImageLoader.getInstance().displayImage(UserInfoActivity.this,
                                cutPath, get(R.id.user_logo));
                        //手动上传图片
                        AppContext.getApi().addImage(new File(cutPath),
                            new JsonCallback<UpImageResult>(UpImageResult.class) {
                                @Override
                                public void onSuccess(UpImageResult upImageResult, Call call, Response response) {
                                    if (upImageResult.isIsSuccess()){
                                        // Takes the first element of the response data as the
                                        // avatar URL. On failure headImagePath keeps any earlier
                                        // value.
                                        headImagePath=(String) upImageResult.getData().get(0);
                                        TLog.d("上传头像地址:"+headImagePath);
                                    }else {
                                        ToastUtil.showTextToast(upImageResult.getMessage());
                                    }
                                }
                            });

                    }
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
