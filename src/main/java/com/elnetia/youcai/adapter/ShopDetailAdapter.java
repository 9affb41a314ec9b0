/*
 * Shows a commodity detail page as a RecyclerView of up to three rows: a header with image banner,
 * titles, promotion rules, related cookbooks and price; an optional section with the newest
 * comment; and the HTML description in a WebView. getItemViewType picks the layout and
 * ItemViewHolder.setData picks the filler by position, and both read mItemCount the same way, so
 * they must change together. The header and comment rows load extra data through
 * AppContext.getApi() and fill their views inside the callbacks. When the description row
 * finishes, whether empty or fully loaded, the OnLoadFinishListener is told.
 */
package com.elnetia.youcai.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.wman.sheep.adapter.BaseRecyclerAdapter;
import com.wman.sheep.adapter.RecyclerHolder;
import com.wman.sheep.common.base.BaseEntity;
import com.wman.sheep.common.imageloder.ImageLoader;
import com.wman.sheep.interf.NoDoubleClickListener;
import com.wman.sheep.widget.dialog.CommonDialog;
import com.wman.sheep.widget.dialog.DialogViewHolder;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.activity.CommentDetailActivity;
import com.elnetia.youcai.activity.CommodityCommentListActivity;
import com.elnetia.youcai.activity.CommodityCookBookActivity;
import com.elnetia.youcai.activity.LoginActivity;
import com.elnetia.youcai.activity.home.ImagePagerActivity;
import com.elnetia.youcai.entity.CommentBean;
import com.elnetia.youcai.entity.CommodityInfoResponse;
import com.elnetia.youcai.entity.CookbookInfosResponse;
import com.elnetia.youcai.entity.ProductCommentResponse;
import com.elnetia.youcai.entity.RequestProductCommentBean;
import com.elnetia.youcai.entity.SkuUnitBean;
import com.elnetia.youcai.utils.DensityUtil;
import com.elnetia.youcai.utils.UserCacheUtil;
import com.elnetia.youcai.utils.callback.JsonCallback;
import com.elnetia.youcai.widget.BannerLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopDetailAdapter extends RecyclerView.Adapter {

    /**
     * Row types returned by getItemViewType; any other value would inflate the empty placeholder
     * layout in onCreateViewHolder.
     */
    public static final int VIEW_TYPE_SHOP = 0;
    public static final int VIEW_TYPE_COMMENT = 1;
    public static final int VIEW_TYPE_CONTENT = 2;

    private Context mContext;
    private RecyclerView mRecyclerView;
    private CommodityInfoResponse.DataBean mData;
    /**
     * Number of rows: 2 means header plus description with no comment row, while 3 puts the
     * comment row between them.
     */
    private int mItemCount;
    /**
     * Optional listener notified from initContent; it may be null, and both call sites check for
     * that.
     */
    private OnLoadFinishListener mListener;

    public void setOnLoadFinishListener(OnLoadFinishListener listener) {
        this.mListener = listener;
    }

    /**
     * The context is cast to Activity when launching screens and sizing the dialog, and
     * recyclerView's context is cast for the banner width, so both must come from an Activity.
     */
    public ShopDetailAdapter(Context context, RecyclerView recyclerView, CommodityInfoResponse.DataBean dataBean, int mItemCount) {
        mRecyclerView = recyclerView;
        mData = dataBean;
        this.mItemCount = mItemCount;
        this.mContext = context;
    }

    /**
     * Holder shared by every row type; it keeps the root view so setData can look up the child
     * views of whichever layout was inflated.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private View mItemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
        }

        /**
         * Mirrors getItemViewType. Position 0 fills the header; position 1 fills the description
         * when there are only two rows and the comment section otherwise; any later position fills
         * the description. For three rows that gives header, comment, description.
         */
        public void setData(int pos) {
            switch (pos) {
                case 0:
                    initShop(mItemView);
                    break;
                case 1:
                    if (mItemCount == 2) {
                        initContent(mItemView);
                    } else {
                        getProductSkuCommentPaged(mItemView);
                    }
                    break;

                default:
                    initContent(mItemView);
                    break;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_SHOP) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_commodity_header, parent, false);
        } else if (viewType == VIEW_TYPE_COMMENT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_commodity_comment, parent, false);
        } else if (viewType == VIEW_TYPE_CONTENT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_commodity_webview, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
        }
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (i != mItemCount) {
            ((ItemViewHolder) viewHolder).setData(i);
        }
    }

    @Override
    public int getItemCount() {
        return mItemCount ;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return VIEW_TYPE_SHOP;
            case 1:
                if (mItemCount == 2) {
                    return VIEW_TYPE_CONTENT;
                } else {
                    return VIEW_TYPE_COMMENT;
                }
            default:
                return VIEW_TYPE_CONTENT;
        }

    }

    private void initShop(View mItemView) {
        // The banner is sized and filled only when there are images; its height is set to the
        // screen width, so the image area is square.
        if (mData.getCommodityImageArray() != null && mData.getCommodityImageArray().size() > 0) {
            BannerLayout banner = mItemView.findViewById(R.id.banner);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenWidth((Activity) mRecyclerView.getContext()));
            banner.setLayoutParams(params);
            banner.setViewUrls(mData.getCommodityImageArray());
        }
        TextView mTitleView = mItemView.findViewById(R.id.tv_commodity_short_name);
        mTitleView.setText(mData.getShortName());
        // A null or empty title hides the long-name view instead of leaving a blank line.
        if (StringUtils.isEmpty(mData.getCommodityTitle())) {
            mItemView.findViewById(R.id.tv_commodity_name).setVisibility(View.GONE);
        } else {
            ((TextView) mItemView.findViewById(R.id.tv_commodity_name)).setText(mData.getCommodityTitle());
        }
        // A value of 1 marks a weighed item. The notice says it is charged by estimated weight,
        // with the difference refunded or charged after actual weighing.
        if (mData.getIsFlexible() == 1) {
            mItemView.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            mItemView.findViewById(R.id.tv_commodity_title).setVisibility(View.VISIBLE);
            ((TextView) mItemView.findViewById(R.id.tv_commodity_title)).setText("称重商品按预估重量结算，实际称重后多退少补。");
        }
        if (mData.getActivityRuleDescList() != null && mData.getActivityRuleDescList().size() > 0) {
            // The first rule goes into the first line, and the second makes the second line
            // visible. A third entry reveals the more icon and stops the loop. For five rules, two
            // are shown inline and the icon's dialog lists all five; a single rule shows only the
            // first line.
            for (int i = 0; i < mData.getActivityRuleDescList().size(); i++) {
                if (i == 0) {
                    ((TextView) mItemView.findViewById(R.id.tv_activity_rule1)).setText(mData.getActivityRuleDescList().get(i));
                } else if (i == 1) {
                    mItemView.findViewById(R.id.tv_activity_rule2).setVisibility(View.VISIBLE);
                    ((TextView) mItemView.findViewById(R.id.tv_activity_rule2)).setText(mData.getActivityRuleDescList().get(i));
                } else if (i > 1) {
                    mItemView.findViewById(R.id.iv_activity_rule_more).setVisibility(View.VISIBLE);
                    mItemView.findViewById(R.id.iv_activity_rule_more).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View view) {
                            showActivityRuleDialog(mData.getActivityRuleDescList());
                        }
                    });
                    // Later entries need no handling here, because the dialog receives the whole
                    // list.
                    break;
                }
            }
        } else {
            // With no rules at all, the whole promotion block is hidden.
            mItemView.findViewById(R.id.rl_activity_rule).setVisibility(View.GONE);
        }

        // Starts the cookbook request here; the result arrives later and either fills or hides the
        // cookbook section of this same header view.
        getCookbookInfos(mItemView);
        // Only the first SKU's price is shown. With price 12.5 and unit name "kg", the text reads
        // "¥12.5 /kg", with the number enlarged and the unit suffix in its own font color.
        if (mData.getSkuUnits() != null && mData.getSkuUnits().size() > 0) {
            SkuUnitBean bean = mData.getSkuUnits().get(0);
            double price = bean.getSkuUnitPrice();
            String unitSuffix = " /" + bean.getSkuUnitName();
            ((TextView) mItemView.findViewById(R.id.tv_commodity_price)).setText(Html.fromHtml("¥" + "<font color='#FF0000'><big>" + price + "</big></font><font color='#c7c8cc'>" + unitSuffix + "</font>"));
        }
    }

    private void initContent(View mItemView) {
        // With no description, the empty-text view is shown and the listener is told at once,
        // since no page load will follow to trigger onPageFinished.
        if (StringUtils.isEmpty(mData.getCommodityContent())) {
            mItemView.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
            if (this.mListener != null) {
                mListener.loadFinish();
            }
            return;
        }
        final WebView webView = mItemView.findViewById(R.id.webview);
        WebSettings mWebSettings = webView.getSettings();
        //设置是否启用js脚本支持
        mWebSettings.setJavaScriptEnabled(true);
        //是否支持js代码打开新窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //HTML格式内容先转成字符串，在全局替换<img内容后再显示
        String updataConten = mData.getCommodityContent().replace("<img", "<img style=\"max-width:100%;height:auto\"");
        // The injected inline style keeps each image within the WebView width with proportional
        // height. The HTML is loaded from a string with no base URL, so relative links in it have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, updataConten, "text/html", "utf-8", null);
        //重写WebView内部链接点击事件
        webView.setWebViewClient(new WebViewClient() {
            // Defers to the base class, which returns false, so the WebView itself loads any
            // tapped link.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mListener != null) {
                    mListener.loadFinish();
                }
            }
        });
    }

    /**
     * Opens a full-width dialog from the bottom, titled with the word for "promotion", that lists
     * every rule. Touching outside does not close it; only the close button does.
     */
    private void showActivityRuleDialog(final List<String> list) {
        new CommonDialog(mContext, R.layout.dialog_order_coupon) {
            @Override
            public void convert(DialogViewHolder holder) {
                holder.setOnClick(R.id.tv_close, new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        dismiss();
                    }
                }).setText(R.id._tv_title, "促销");
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                // More than six rules caps the list height at half the screen so it scrolls inside
                // the dialog; six or fewer keep the layout's own height.
                if (list.size() > 6) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.wman.sheep.common.utils.DensityUtil.getScreenHeight((Activity) mContext) / 2);
                    recyclerView.setLayoutParams(params);
                }
                recyclerView.setAdapter(new BaseRecyclerAdapter<String>(recyclerView, list, R.layout.item_text_bg) {
                    @Override
                    public void convert(RecyclerHolder holder, String item, int position) {
                        holder.setText(R.id.tv_text, item);
                    }
                });
            }
        }.setCanceledOnTouchOutside(false).fullWidth().fromBottom().showDialog();
    }

    private void getCookbookInfos(final View view) {
        // Only the success callback is overridden, so a failed request leaves the cookbook section
        // as the layout defines it. A non-empty list fills the horizontal list, while null or
        // empty data hides the whole section.
        AppContext.getApi().getCookbookInfos(mData.getCommodityId(), new JsonCallback<CookbookInfosResponse>(CookbookInfosResponse.class) {
            @Override
            public void onSuccess(CookbookInfosResponse cookbookInfosResponse, Call call, Response response) {
                if (cookbookInfosResponse.getData() != null && cookbookInfosResponse.getData().size() > 0) {
                    initCookbookList(view.findViewById(R.id.rv_cookbook), cookbookInfosResponse.getData());
                } else {
                    view.findViewById(R.id.rl_cookbook).setVisibility(View.GONE);
                }
            }
        });
    }

    private void initCookbookList(RecyclerView recyclerView, List<CookbookInfosResponse.DataBean> list) {
        //水平布局
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
            //禁止竖直方向滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // 禁止滑动
        recyclerView.setNestedScrollingEnabled(false);
        // Declares that adapter changes do not alter the list's own size, so RecyclerView can skip
        // a full layout pass.
        recyclerView.setHasFixedSize(true);
        // Keeps the inner list from taking focus away from the outer page.
        recyclerView.setFocusable(false);
        //设置适配器
        BaseRecyclerAdapter<CookbookInfosResponse.DataBean> adapter = new BaseRecyclerAdapter<CookbookInfosResponse.DataBean>(recyclerView, list,
                R.layout.item_cookbook_image) {
            @Override
            public void convert(RecyclerHolder holder, CookbookInfosResponse.DataBean item, int position) {
                holder.setUrlImageView(mContext, R.id.iv_image, item.getCookbookCover()
                ).setText(R.id.tv_name, item.getCookBookName());
            }
        };
        recyclerView.setAdapter(adapter);
        // Tapping a cookbook opens its detail screen with the cookbook id under the mCookbookId
        // key, using a right-to-left slide transition.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object result, int position) {
                //菜谱
                CookbookInfosResponse.DataBean bean = (CookbookInfosResponse.DataBean) result;
                Intent intent = new Intent(mContext, CommodityCookBookActivity.class);
                intent.putExtra("mCookbookId", bean.getCookbookId());
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.in_from_right, R.anim.out_of_left);
            }
        });
    }

    private void getProductSkuCommentPaged(final View view) {
        // Requests page 1 of the comments for this commodity and the current user. Only the first
        // comment is shown, alongside the total count reported by the response.
        AppContext.getApi().getProductSkuCommentPaged(mData.getCommodityId(), UserCacheUtil.getUserId(), 1, new JsonCallback<ProductCommentResponse>(ProductCommentResponse.class) {
            @Override
            public void onSuccess(ProductCommentResponse bean, Call call, Response response) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    final CommentBean commentBean = bean.getData().get(0);
                    // The image grid is built only when that comment has images.
                    if (commentBean.getCommentImagesList() != null && commentBean.getCommentImagesList().size() > 0) {
                        initCommentImage(view, commentBean.getCommentImagesList());
                    }
                    ((TextView) view.findViewById(R.id.tv_comment_count)).setText("共" + bean.getDataCount() + "条评论");
                    // Loads the avatar as a circle, with R.mipmap.touxiang passed as the default
                    // image.
                    ImageLoader.getInstance().displayCircleImage(mContext, commentBean.getHeadimgurl(), view.findViewById(R.id.iv_user_avatar), R.mipmap.touxiang);
                    ((TextView) view.findViewById(R.id.tv_comment_name)).setText("" + commentBean.getNickName());
                    ((TextView) view.findViewById(R.id.tv_comment_date)).setText("" + commentBean.getCreateTime());
                    ((TextView) view.findViewById(R.id.tv_comment_content)).setText("" + commentBean.getCommentText());
                    ((ImageView) view.findViewById(R.id.iv_praise)).setImageResource(commentBean.isIsPraise() ? R.mipmap.yidianzan : R.mipmap.weidianzan);
                    ((TextView) view.findViewById(R.id.tv_comment_zan)).setText("" + commentBean.getPraiseCount());
                    ((TextView) view.findViewById(R.id.tv_comment_reply)).setText("" + commentBean.getReplyCount());
                    // Opening the comment detail requires login. When logged out, the tap does
                    // nothing; when logged in, the comment bean is passed under the CommentBean
                    // key.
                    view.findViewById(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserCacheUtil.isLogin()) {
                                return;
                            }
                            Intent intent = new Intent(mContext, CommentDetailActivity.class);
                            intent.putExtra("CommentBean", commentBean);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.in_from_right, R.anim.out_of_left);
                        }
                    });
                    view.findViewById(R.id.tv_view_all).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            Intent intent = new Intent(mContext, CommodityCommentListActivity.class);
                            intent.putExtra("mCommodityId", mData.getCommodityId());
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.in_from_right, R.anim.out_of_left);
                        }
                    });
                    // Toggles the like state. Logged-out users are sent to login. Otherwise an
                    // unliked comment is recorded with action type 2 and a one-item id list, and a
                    // liked one is cancelled. Each success flips the icon, adjusts the count and
                    // inverts the flag, so a count of 4 becomes 5 on like and returns to 4 on the
                    // next tap's cancel. A failed or unsuccessful response changes nothing.
                    view.findViewById(R.id.iv_praise).setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            if (!UserCacheUtil.isLogin()) {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                            } else {
                                if (!commentBean.isIsPraise()) {
                                    RequestProductCommentBean productCommentBean = new RequestProductCommentBean();
                                    productCommentBean.setCustomerId(UserCacheUtil.getUserId());
                                    productCommentBean.setActType(2);
                                    productCommentBean.setCommentIdList(new ArrayList<String>());
                                    productCommentBean.getCommentIdList().add(commentBean.getCommentId());
                                    AppContext.getApi().commentActionRecord(productCommentBean, new JsonCallback<BaseEntity>(BaseEntity.class) {
                                        @Override
                                        public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                                            if (baseEntity.isIsSuccess()) {
                                                ((ImageView) view.findViewById(R.id.iv_praise)).setImageResource(R.mipmap.yidianzan);
                                                commentBean.setPraiseCount(commentBean.getPraiseCount() + 1);
                                                ((TextView) view.findViewById(R.id.tv_comment_zan)).setText("" + commentBean.getPraiseCount());
                                                // The flag is inverted only after success, which
                                                // keeps it in step with the icon and count on
                                                // screen, so the next tap picks the opposite call.
                                                commentBean.setIsPraise(!commentBean.isIsPraise());
                                            }
                                        }
                                    });
                                } else {
                                    AppContext.getApi().commentActionCancel(UserCacheUtil.getUserId(), commentBean.getCommentId(), new JsonCallback<BaseEntity>(BaseEntity.class) {
                                        @Override
                                        public void onSuccess(BaseEntity baseEntity, Call call, Response response) {
                                            if (baseEntity.isIsSuccess()) {
                                                ((ImageView) view.findViewById(R.id.iv_praise)).setImageResource(R.mipmap.weidianzan);
                                                commentBean.setPraiseCount(commentBean.getPraiseCount() - 1);
                                                ((TextView) view.findViewById(R.id.tv_comment_zan)).setText("" + commentBean.getPraiseCount());
                                                commentBean.setIsPraise(!commentBean.isIsPraise());
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                } else {
                    // With no comments, the single-comment block and the view-all link are hidden.
                    view.findViewById(R.id.rl_content).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_view_all).setVisibility(View.GONE);
                }
            }
        });
    }

    private void initCommentImage(View view, final List<String> imageList) {
        // Shows the comment images in a three-column grid with a placeholder drawable. Tapping one
        // opens the image pager at that index over the full list.
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        //网格布局
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        //设置适配器
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(recyclerView, imageList, R.layout.item_image) {
            @Override
            public void convert(RecyclerHolder holder, String result, int position) {
                holder.setUrlImageView(mContext, R.id.iv_image, result, R.drawable.sample_placeholder);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object result, int position) {
                ImagePagerActivity.startImagePagerActivity(mContext, imageList, position);
            }
        });
    }

    /**
     * Lets the screen know the description row has finished, either because the content was empty
     * or because the WebView page finished loading.
     */
    public interface OnLoadFinishListener {
        void loadFinish();
    }
}
