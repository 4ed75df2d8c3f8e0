/*
 * Draws the scanning overlay above the camera preview. It darkens the area outside CameraManager's
 * framing rectangle, draws corner brackets, a scan line that steps down each frame and a centered
 * hint below the frame, and can show the candidate points the decoder reports. Points arrive
 * through addResultPoint and are drawn large for one frame, then small and half transparent for
 * one more. While resultBitmap is null, onDraw schedules a repaint of the frame area every 50 ms
 * to animate; otherwise that bitmap is shown instead. Styled attributes read at construction also
 * set CameraManager's frame size.
 */
package com.quaroza.security.qrcode;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.quaroza.security.R;

import java.util.Collection;
import java.util.HashSet;

import unnamed.CameraManager;
import unnamed.DisplayUtil;
import com.google.zxing.ResultPoint;
import unnamed.StyleableRes;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the hint text.
 */
public final class QRFinderView
    extends View
{

    /**
     * onDraw swaps in a fresh set whenever this one holds points, so each point is drawn at full
     * size for one frame.
     */
    public Collection<ResultPoint> resultPoints;
    public final int               maskColor;
    public final int               resultColor;
    public final int               resultPointColor;
    public Bitmap                  resultBitmap;
    public final Paint             paint;

    /**
     * Read from styled attribute index 6, default false. When false, points are still collected
     * and rotated but never drawn.
     */
    public boolean                 drawResultPoints;

    // ----------------------------------侧边角------------------------------------------
    /**
     * 定义移动扫描线的位置
     */
    public int                     scanLineY;

    /**
     * 扫描图片
     */
    public Drawable                scanLight;

    /**
     * 头尾四个角的边框颜色
     */
    public int                     frameColor;
    /**
     * 头尾四个角的边框长度
     */
    public int                     cornerLength;
    /**
     * 头尾四个角的边框宽度
     */
    public int                     cornerThickness;

    /**
     * 扫描线移动速度
     */
    public int                     scanLineSpeed;

    public final Paint             textPaint;

    // This constructor is used when the class is built from an XML resource.
    public QRFinderView(Context context, AttributeSet attrs)
    {
        this(context, attrs, -1);
    }

    public QRFinderView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        resultPointColor = resources.getColor(R.color.possible_result_points);
        resultPoints = new HashSet<ResultPoint>(5);

        textPaint = new Paint();
        textPaint.setColor(resources.getColor(R.color.security_text_qr_tip));
        textPaint.setTextSize(DisplayUtil.spToPx(getContext(), 14.0F));
        textPaint.setTextAlign(Paint.Align.LEFT);

        initAttributes(context, attrs);
    }

    public void addResultPoint(ResultPoint point)
    {
        // Called on the decode thread; onDraw swaps and reads the set on the UI thread.
        post(() -> resultPoints.add(point));
    }

    /**
     * 绘制四个边角
     */
    public final void drawCornerFrame(Canvas canvas, Rect frame)
    {
        // Each corner is two filled bars, one vertical and one horizontal, cornerLength long and
        // cornerThickness wide. With left 100 and thickness 4, the top-left vertical bar spans x
        // 100 to 104.
        paint.setColor(frameColor);
        paint.setStyle(Paint.Style.FILL);

        int thick = cornerThickness;
        int lineLength = cornerLength;
        int left = frame.left;
        int top = frame.top;
        int right = frame.right;
        int bottom = frame.bottom;

        // 左上角
        canvas.drawRect(left, top, left + thick, top + lineLength, paint);
        canvas.drawRect(left, top, left + lineLength, top + thick, paint);
        // 右上角
        canvas.drawRect(right - thick, top, right, top + lineLength, paint);
        canvas.drawRect(right - lineLength, top, right, top + thick, paint);
        // 左下角
        canvas.drawRect(left, bottom - lineLength, left + thick, bottom, paint);
        canvas.drawRect(left, bottom - thick, left + lineLength, bottom, paint);
        // 右下角
        canvas.drawRect(right - thick, bottom - lineLength, right, bottom, paint);
        canvas.drawRect(right - lineLength, bottom - thick, right, bottom, paint);

        getResources().getText(R.string.security_already_qr_tip);

    }

    public void drawHintText(Canvas canvas, Rect drawRect)
    {
        /* 画其他提示文字 */
        Rect rect = new Rect();
        String hintText = getResources().getText(R.string.security_already_qr_tip).toString();
        textPaint.getTextBounds(hintText, 0, hintText.length(), rect);
        // The baseline sits below the frame by the text height plus 16 converted by
        // DisplayUtil.toPx, so the text starts roughly that gap under the frame.
        float yStartPos = (float) drawRect.bottom + rect.height() + DisplayUtil.toPx(16.0F);
        // Centers the text within the frame: a 500-wide frame at left 100 and 200-wide text give x
        // = 100 + 150 = 250.
        float x = drawRect.left + ((float) drawRect.width() - rect.width()) / 2.0F;
        canvas.drawText(hintText, x, yStartPos, textPaint);
    }

    /**
     * 绘制移动扫描线
     * 
     */
    public final void drawScanLine(Canvas canvas, Rect frame)
    {
        // Zero also marks a line that has not started yet, so the first frame places it at the
        // frame top.
        if (scanLineY == 0)
        {
            scanLineY = frame.top;
        }

        // 每次刷新界面，扫描线往下移动 scanLineSpeed 个像素
        scanLineY = scanLineY >= frame.bottom - 30 ? frame.top : scanLineY + scanLineSpeed;
        Rect scanRect = new Rect(frame.left, scanLineY, frame.right, scanLineY + cornerThickness);
        scanLight.setBounds(scanRect);
        scanLight.draw(canvas);
    }

    public Collection<ResultPoint> lastPossibleResultPoints;

    @Override
    public void onDraw(Canvas canvas)
    {
        Rect frame = CameraManager.get().getFramingRect();
        if (frame == null)
        {
            // With no framing rectangle nothing is drawn and no further repaint is scheduled from
            // here.
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        // The +1 offsets count frame.right and frame.bottom as inside the frame, so the mask stops
        // just past those edges.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null)
        {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(0xFF);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        }
        else
        {

            drawCornerFrame(canvas, frame);
            drawScanLine(canvas, frame);
            // 画其他提示文字
            drawHintText(canvas, frame);
            // Both fields are captured before the swap: the current set becomes next frame's faded
            // set, and the old faded set is drawn here.
            Collection<ResultPoint> currentPossible = resultPoints;
            Collection<ResultPoint> currentLast = lastPossibleResultPoints;
            if (currentPossible.isEmpty())
            {
                // With no new points the faded set is cleared, so old points disappear after one
                // extra frame.
                lastPossibleResultPoints = null;
            }
            else
            {
                // A new set is installed before drawing, so points added afterwards go to the next
                // frame.
                resultPoints = new HashSet<ResultPoint>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(0xFF);
                paint.setColor(resultPointColor);
                if (drawResultPoints)
                {
                    for (ResultPoint point : currentPossible)
                    {
                        canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
                    }
                }
            }
            if (currentLast != null)
            {
                // Points from the previous frame are redrawn at half alpha (0x7F) with radius 3
                // instead of 6.
                paint.setAlpha(0x7F);
                paint.setColor(resultPointColor);
                if (drawResultPoints)
                {
                    for (ResultPoint point : currentLast)
                    {
                        canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
                    }

                }
            }

            // Request another update at the animation interval, repainting
            // only the framing rectangle.
            postInvalidateDelayed(50L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    /**
     * 清除掉上一次的显示结果
     */
    public void clearResultBitmap()
    {
        resultBitmap = null;
        invalidate();
    }

    /**
     * Attribute indices used here: 0 frame color, 1 corner length, 2 corner thickness, 4 frame
     * width, 5 scan drawable, 6 draw-points flag, 7 scan speed.
     */
    public final void initAttributes(Context context, AttributeSet attrs)
    {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.ViewfinderView);

        float frameWidth = typedArray.getDimension(4, DisplayUtil.dpToPx(getContext(), 145f));
        // Only a value of exactly -1 skips this; otherwise the attribute or the 145 dp default
        // becomes the custom width.
        if (frameWidth != -1)
        {
            CameraManager.customFrameWidth = (int) frameWidth;
        }
        // Frame width and height are both set to 250 dp, whatever the attributes say.
        CameraManager.frameHeight = CameraManager.frameWidth = DisplayUtil.dpToPx(getContext(), 250f);

        frameColor = typedArray.getColor(0,
                getResources().getColor(R.color.security_base));
        // The default of 65 is raw pixels, unlike the dp-converted thickness default.
        cornerLength = (int) typedArray.getDimension(1, 65);
        cornerThickness = (int) typedArray.getDimension(2, DisplayUtil.dpToPx(getContext(), 4f));
        Drawable drawable = typedArray.getDrawable(5);
        // The scan line image comes from the resource id at index 5, falling back to
        // qr_scan_light.
        scanLight = getResources().getDrawable(
                typedArray.getResourceId(5, R.drawable.qr_scan_light));
        scanLineSpeed = typedArray.getInt(7, 5);
        drawResultPoints = typedArray.getBoolean(6, false);
        typedArray.recycle();
    }

}
