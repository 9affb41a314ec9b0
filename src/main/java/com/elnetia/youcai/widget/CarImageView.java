/*
 * Draws a fixed-size square dot that flies along a quadratic Bezier curve from a start point to an
 * end point while shrinking, then removes itself from its parent ViewGroup. Its side is VIEW_SIZE
 * dp converted to pixels once in the constructor and reported by onMeasure whatever the parent
 * allows. setStartPosition and setEndPosition must both be called before startBeizerAnimation, or
 * it does nothing. setStartPosition only stores the point, so the view stays where layout put it
 * until the first animation frame. The 500 ms path and the 800 ms shrink start together.
 */
package com.elnetia.youcai.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

/**
 * 小圆点View
 */
public class CarImageView extends ImageView implements ValueAnimator.AnimatorUpdateListener {

    protected Context mContext;
    protected Paint mPaint4Circle;
    protected int radius;
    /**
     * Read only in the constructor and in onMeasure; changing it after construction alters radius
     * but not viewSize.
     */
    public float VIEW_SIZE = 25f;

    protected Point startPosition;
    protected Point endPosition;

    /**
     * Side length in pixels, fixed in the constructor from VIEW_SIZE.
     */
    private int viewSize;

    public CarImageView(Context context) {
        this(context, null);
    }

    public CarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // E.g. 25 dp at 480 dpi gives 75 px.
        viewSize = (int) convertDpToPixel(VIEW_SIZE, mContext);
    }

    public void setStartPosition(Point startPosition) {
        // Changes the caller's Point itself, 10 px higher; no setX or setY here, so nothing moves
        // until the animation updates.
        startPosition.y -= 10;
        this.startPosition = startPosition;
    }

    public void setEndPosition(Point endPosition) {
        this.endPosition = endPosition;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置view的宽和高，这里的宽高一样，即一个圆。
        this.setMeasuredDimension(viewSize, viewSize);
        // The int cast applies before the division, so 75 px gives radius 75 / 2 = 37.
        radius = (int) convertDpToPixel(VIEW_SIZE, mContext) / 2;

    }


    public void startBeizerAnimation() {
        if (startPosition == null || endPosition == null) {
            return;
        }
        // Control point at the midpoint x and the start height; e.g. start (0,0) and end (100,200)
        // give (50,0).
        Point point = new Point((startPosition.x + endPosition.x) / 2,
                startPosition.y);

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new
                        BezierEvaluator(point),
                startPosition, endPosition);
        valueAnimator.addUpdateListener(this);
        valueAnimator.setDuration(500);
        // The adapter lets only start and end be overridden: start launches the shrink, end
        // removes the view and needs getParent() to still be a ViewGroup.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                startAnimation(CarImageView.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ((ViewGroup) getParent()).removeView(CarImageView.this);
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    public void startAnimation(View target) {
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 0.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 0.0f);
        animSet.setDuration(800);
        // The 800 ms shrink outlasts the 500 ms path, so removal at path end comes before the
        // scale reaches zero.
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.play(scaleInX).with(scaleInY);
        animSet.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // 这里获取到贝塞尔曲线计算出来的的x y值 赋值给 imageview 这样就能让imageview 按照我们的预期 运动起来了
        Point point = (Point) animation.getAnimatedValue();
        setX(point.x);
        setY(point.y);
    }

    /**
     * 这里使用了二阶贝塞尔曲线，由起点、控制点、终点三个点确定运动时候的x y 值
     * 公式B(t) = P0 * (1-t)^2 + 2 * P1 * t * (1-t) + P2 * t^2 , t ∈[0,1]
     */
    public class BezierEvaluator implements TypeEvaluator<Point> {

        private Point controllPoint;

        public BezierEvaluator(Point controllPoint) {
            this.controllPoint = controllPoint;
        }

        @Override
        public Point evaluate(float t, Point startValue, Point endValue) {
            // With start (0,0), control (50,0), end (100,200) at t = 0.5: x = 0 + 25 + 25 = 50 and
            // y = 0 + 0 + 50 = 50, so the dot is still high halfway and drops late.
            int x = (int) (startValue.x * (1 - t) * (1 - t)
                    + 2 * controllPoint.x * t * (1 - t)
                    + endValue.x * t * t);

            int y = (int) (startValue.y * (1 - t) * (1 - t)
                    + 2 * controllPoint.y * t * (1 - t)
                    + endValue.y * t * t);
            return new Point(x, y);
        }
    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // dp times densityDpi / 160, the same scale used for viewSize.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

}
