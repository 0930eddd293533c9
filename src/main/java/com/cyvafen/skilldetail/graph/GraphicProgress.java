/*
 * Renders a fixed-layout progress chart onto an Android Canvas in a 397 by 251 design space, which
 * is then stretched onto a target frame. The public entry point draws its layers in a set order: a
 * filled gray area, three dashed series lines (green, blue and orange), the axis titles and column
 * labels, four y-axis value labels, five gray grid lines, and last the blue diary dots joined by a
 * line, so each layer paints over the ones before it. Every series maps a value v against max to y
 * = 175 - 140·v/max, which puts 0 on the baseline at 175 and max on the top grid line at 35, and
 * places the n-th list entry at x = 60 + 28n. All drawing reuses static Paint, Path, RectF and
 * text objects held in one cache class, so every call shares that state, and each step resets or
 * sets what it takes before building on it. imageOfProgressGraphic sets the shared target frame to
 * a bitmap's size and then draws into that bitmap.
 */
package com.cyvafen.skilldetail.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.TextPaint;

import com.cyvafen.skilldetail.R;
import com.cyvafen.utilitiesandroid.extensions.cyvafen.GothamFontsKt;

import java.util.ArrayList;
import java.util.Stack;

public class GraphicProgress {

    /**
     * Opaque brand blue, used for both axis titles, the diary dots and the line joining them.
     */
    public static int blueCyvafen = Color.argb(255, 27, 117, 187);
    /**
     * Half-transparent blue (alpha 128), used for the kinedUpLine series.
     */
    public static int lineBlue = Color.argb(128, 31, 173, 223);
    /**
     * Orange at alpha 116, used for the kinedDowLine series.
     */
    public static int lineOrange = Color.argb(116, 247, 142, 33);
    /**
     * Green at alpha 116, used for the usaLine series.
     */
    public static int lineGreen = Color.argb(116, 117, 183, 83);
    /**
     * Translucent gray, used for both the fill and the outline of the usersLine area.
     */
    public static int grayLightTrans = Color.argb(176, 216, 216, 216);
    /**
     * Opaque light gray, used for the five horizontal grid lines.
     */
    private static int grayLight = Color.argb(255, 186, 186, 186);
    /**
     * Darker opaque gray, used for the numeric labels and the small caption.
     */
    private static int grayStrong = Color.argb(255, 155, 155, 155);

    /**
     * Draws the whole chart. Every series list is mapped against max, so a null max fails when it
     * is unboxed to int for the helpers. An empty Double list throws when its first vertex is
     * read. A max of 0 gives infinite or NaN heights for the dashed and gray series.
     */
    public static void drawProgressGraphic(Canvas canvas, Context context, Integer max, Integer point, ArrayList<Integer> labels, ArrayList<Integer> pointsDiary, ArrayList<Double> usaLine, ArrayList<Double> kinedUpLine, ArrayList<Double> kinedDowLine, ArrayList<Double> usersLine) {
        Paint paint = CacheForProgressGraphic.paint;

        canvas.save();
        RectF resizedFrame = CacheForProgressGraphic.resizedFrame;
        // Stretch maps the design frame straight onto targetFrame. While targetFrame is still null
        // the design frame is used unchanged, so the chart draws at scale 1 from the origin.
        resizingBehaviorApply(ResizingBehavior.Stretch, CacheForProgressGraphic.originalFrame, CacheForProgressGraphic.targetFrame, resizedFrame);
        canvas.translate(resizedFrame.left, resizedFrame.top);
        // Dividing the target size by the design size lets every later coordinate be written in
        // design units. A 794x502 target gives scale 2 on both axes, while a 794x251 target
        // stretches the chart only horizontally.
        canvas.scale(resizedFrame.width()/397f, resizedFrame.height()/251f);
        // The stack starts with one identity matrix, and drawlblsNumbersOfMilestones adds a
        // translate and a rotate to the matrix on top.
        Stack<Matrix> matrix = new Stack<>();
        matrix.push(new Matrix());

        //// Draw lines
        drawGrayGraph(canvas, paint, usersLine, max);
        // The gray area has already been drawn at this point, so the three dashed lines paint over
        // it. Grid lines come after all the series, so they show across the gray fill.
        drawGreenLine(canvas, paint, usaLine, max);
        drawBlueLine(canvas, paint, kinedUpLine, max);
        drawOrangeLine(canvas, paint, kinedDowLine, max);
        drawProgressGraphic(canvas, paint ,context, labels);
        drawlblsNumbersOfMilestones(canvas,context,matrix,max);
        drawCommonLines(canvas, paint);
        // The dots are drawn last, so they sit above the grid and every series. max becomes the
        // divisor for their heights.
        drawPointGraph(canvas, paint, matrix, point, pointsDiary, max);

        // This restore pairs with the save above, so the translate and scale do not carry over to
        // the caller's canvas.
        canvas.restore();
    }

    // AgeInMonthsLables
    public static void drawProgressGraphic(Canvas canvas, Paint paint, Context context, ArrayList<Integer> labels) {
        //// bezier6 Drawing
        CacheForProgressGraphic.bezier6Rect.set(221.5f, 99.5f, 221.5f, 99.5f);
        Path bezier6Path = CacheForProgressGraphic.bezier6Path;
        bezier6Path.reset();
        bezier6Path.moveTo(221.5f, 99.5f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1f);
        paint.setStrokeMiter(10f);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        canvas.drawPath(bezier6Path, paint);
        canvas.restore();

        //// txtVerticalSkill Drawing
        RectF txtVerticalSkillRect = new RectF();
        // The horizontal axis title spans x 30 to 375, just below the column labels, and its text
        // is centred in a box 15 units high.
        txtVerticalSkillRect.set(30f, 219f, 30f + 345f, 219f + 15f);
        {TextPaint textPaint = CacheForProgressGraphic.txtVerticalSkillTextPaint;
            textPaint.reset();
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(GraphicProgress.blueCyvafen);
            textPaint.setTypeface(GothamFontsKt.boldTypeface(context));
            textPaint.setTextSize(11f);
            PaintCodeStaticLayout txtVerticalSkillStaticLayout = CacheForProgressGraphic.txtVerticalSkillStaticLayout;
            Layout layout = txtVerticalSkillStaticLayout.get((int)txtVerticalSkillRect.width(), Layout.Alignment.ALIGN_CENTER, context.getResources().getString(R.string.skill_detail_age_in_months), textPaint);
            canvas.save();
            canvas.clipRect(txtVerticalSkillRect);
            // Shifting down by half the spare height centres the text vertically. A layout taller
            // than 15 units gets a negative offset, and the clip set just before cuts off whatever
            // overflows.
            canvas.translate(txtVerticalSkillRect.left, txtVerticalSkillRect.top + (txtVerticalSkillRect.height() - layout.getHeight())/2f );
            layout.draw(canvas);
            canvas.restore();
        }

        //// Lables Vertical Drawing
        RectF txtVertical1Rect = new RectF();
        // The first column label box is 16 wide, from x 50 to 66, so its centre at 58 is two units
        // left of the first data column at 60.
        txtVertical1Rect.set(50f, 185f, 50f + 16f, 185f + 10f);
        // One label is drawn for each list entry, from left to right. An empty list draws no
        // labels, and a null entry fails at label.toString().
        for (Integer label : labels) {
            // Each label gets a fresh TextPaint instead of a cached one. It is styled like the
            // y-axis numbers: bold, size 11, strong gray.
            TextPaint textPaint = new TextPaint();
            textPaint.reset();
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(GraphicProgress.grayStrong);
            textPaint.setTypeface(GothamFontsKt.boldTypeface(context));
            textPaint.setTextSize(11f);
            PaintCodeStaticLayout txtVertical1StaticLayout = CacheForProgressGraphic.txtVertical1StaticLayout;
            Layout layout = txtVertical1StaticLayout.get((int)txtVertical1Rect.width(), Layout.Alignment.ALIGN_CENTER, label.toString(), textPaint);
            canvas.save();
            canvas.clipRect(txtVertical1Rect);
            canvas.translate(txtVertical1Rect.left, txtVertical1Rect.top + (txtVertical1Rect.height() - layout.getHeight())/2f );
            layout.draw(canvas);
            canvas.restore();
            // left moves 28 per label, matching the data column spacing, but right moves 29, so
            // each box is one unit wider than the one before. The second box spans 78 to 95 and is
            // centred on 86.5.
            txtVertical1Rect.set(txtVertical1Rect.left + 28f, 185f , txtVertical1Rect.right + 28f + 1f, 195f);
        }

        //// Lables extra
        RectF txtExtraRect = CacheForProgressGraphic.txtExtraRect;
        // The caption box spans x 204 to 375 and y 204 to 219, just above the axis title, and its
        // smaller medium-weight text is centred in it.
        txtExtraRect.set(204f, 204f, 204f + 171f, 204f + 15f);
        {TextPaint textPaint = CacheForProgressGraphic.txtExtraTextPaint;
            textPaint.reset();
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(GraphicProgress.grayStrong);
            textPaint.setTypeface(GothamFontsKt.mediumTypeface(context));
            textPaint.setTextSize(9f);
            PaintCodeStaticLayout txtExtraStaticLayout = CacheForProgressGraphic.txtExtraStaticLayout;
            Layout layout = txtExtraStaticLayout.get((int)txtExtraRect.width(), Layout.Alignment.ALIGN_CENTER, context.getResources().getString(R.string.skill_detail_based_on_cyvafen_users), textPaint);
            canvas.save();
            canvas.clipRect(txtExtraRect);
            canvas.translate(txtExtraRect.left, txtExtraRect.top + (txtExtraRect.height() - layout.getHeight())/2f );
            layout.draw(canvas);
            canvas.restore();
        }
    }

    // draw point
    private static void drawPointGraph(Canvas canvas, Paint paint,Stack<Matrix> matrix, Integer pointSelected, ArrayList<Integer> pointsDiary,  int value) {
        // Holds one RectF per diary entry. Only left and top are read later, as each dot's x and
        // y.
        ArrayList<RectF> polygon = new ArrayList<>();
        // localMax sets the milestone steps and is rounded up to an even number.
        // drawlblsNumbersOfMilestones repeats the same calculation, so the dot heights and the
        // y-axis labels agree.
        int localMax = value;
        // Evaluate if is odd
        if (localMax % 2 == 1) {
            // An odd max such as 7 becomes 8. A negative odd max has remainder -1 and is left as
            // it is.
            localMax++;
        }

        boolean firstPassed = false;
        // This is the x of the first column. Each entry moves 28 further right, matching the grid
        // and the dashed series.
        Integer innitialPosition = 60;

        // Avoid dividing by zero when scaling the points
        if (value <= 0) {
            // Only the divisor is clamped. localMax and the steps below were already taken from
            // the unclamped value, so a max of 0 still gives steps of 0 and -1.
            value = 1;
        }

        // localMax/4 is integer division, so Math.round has nothing left to round. A max of 10
        // gives step4 2, step3 4 and step2 6, and a max of 7 (rounded up to 8) gives 2, 4 and 6.
        int step4 = Math.round((localMax)/4);
        int step3 = step4 + step4;
        int step2 = step3 + step4;

        // This keeps step2 below localMax. It only takes effect when localMax is 0 or less; for
        // example, 0 gives step2 -1.
        if (step2 >= localMax) {
            step2--;
        }

        for (Integer aDiary : pointsDiary) {
            // Integer division: max 10 and entry 5 give sY 70 and fY 105.
            Integer sY = ((aDiary * 140) / value);
            Integer fY = 175 - sY;
            // An entry above max would land above the top grid line, so it is moved back down by
            // 35. For example, max 10 and entry 12 give sY 168 and fY 7, which becomes 42.
            if (fY < 35)
                fY = 210 - sY;
            // aDiary unboxes against the int steps, so == compares values. An entry of 0 or of a
            // milestone step gets a fixed top that centres the 7-unit dot on its grid line (137 +
            // 3.5 = 140.5 for step4, and so on up to 32 for max). Any other entry is raised 6, so
            // entry 5 of max 10 gets top 99. The checks run in order, so when values coincide (a
            // max of 1 or 2 makes step4 0) the first match wins.
            if (aDiary == 0) {
                fY = 175;
            } else if (aDiary == step4) {
                fY = 137;
            } else if (aDiary == step3) {
                fY = 102;
            } else if (aDiary == step2) {
                fY = 67;
            } else if (aDiary == value) {
                fY = 32;
            }else {
                fY = fY - 6;
            }
            RectF curve = new RectF();
            // Only left and top are read later, as the dot's x and y.
            curve.set(innitialPosition,fY,7,175);
            polygon.add(curve);
            innitialPosition += 28;
        }

        CacheForProgressGraphic.lineLimitRect.set(58.5f, 12.5f, 58.5f + 307f, 12.5f + 0f);
        Path lineLimitPath = CacheForProgressGraphic.lineLimitPath;
        lineLimitPath.reset();

        // These are the same cached rect and path that drawCommonLines uses for the 140 grid line.
        // That line has already been drawn by the time this runs, and the path is reset before it
        // is reused.
        RectF bezierRect = CacheForProgressGraphic.bezierRect;
        Path bezierPath = CacheForProgressGraphic.bezierPath;
        bezierPath.reset();

        for (RectF aPolygon : polygon) {
            // Dots with a top of 175 or lower on screen, such as entries of 0, are neither drawn
            // nor joined. The line therefore runs straight from the previous drawn dot to the next
            // one, while x still advances past the skipped column.
            if (aPolygon.top < 175) {
                RectF pointRect = new RectF();
                pointRect.set(aPolygon.left, aPolygon.top, aPolygon.left + 7f, aPolygon.top + 7f);
                // The first drawn dot starts the path with moveTo, and each later dot extends it
                // with lineTo. Both use the point 3 right and 4 down from the dot's corner, which
                // is near its centre at 3.5, 3.5.
                if (!firstPassed) {
                    firstPassed = true;
                    bezierRect.set(pointRect);

                    bezierPath.moveTo(pointRect.left + 3f, pointRect.top + 4f);

                    // One cached oval path is reset and filled again for each dot, so each dot is
                    // drawn before the next one overwrites the path.
                    RectF oval2Rect = CacheForProgressGraphic.oval2Rect;
                    oval2Rect.set(pointRect);
                    Path oval2Path = CacheForProgressGraphic.oval2Path;
                    oval2Path.reset();
                    oval2Path.addOval(oval2Rect, Path.Direction.CW);
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(GraphicProgress.blueCyvafen);
                    canvas.drawPath(oval2Path, paint);
                } else {
                    RectF oval2Rect = CacheForProgressGraphic.oval2Rect;
                    oval2Rect.set(pointRect);
                    Path oval2Path = CacheForProgressGraphic.oval2Path;
                    oval2Path.reset();
                    oval2Path.addOval(oval2Rect, Path.Direction.CW);
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(GraphicProgress.blueCyvafen);
                    canvas.drawPath(oval2Path, paint);

                    bezierPath.lineTo(oval2Rect.left + 3f, oval2Rect.top + 4f);
                }
            }
        }
        // The joining line is stroked once after all the dots, 1 unit wide in brand blue, so it
        // runs across the dots. When no dot was drawn the path is empty and nothing shows.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1f);
        paint.setStrokeMiter(10f);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(GraphicProgress.blueCyvafen);
        canvas.drawPath(bezierPath, paint);
        canvas.restore();
    }

    // Draw green line
    private static void drawGreenLine(Canvas canvas, Paint paint, ArrayList<Double> usa, int max) {
        ArrayList<RectF> polygon = new ArrayList<>();
        Double innitialPosition = Double.valueOf(60);

        // Each value maps to y = 175 - 140·v/max in double arithmetic. Max 20 and value 5 give sY
        // 35 and fY 140, which is the second grid line.
        for (Double aUsaPoint : usa) {
            Double sY = aUsaPoint * 140 / max;
            Double fY = 140 - sY + 35;

            // A value above max is moved 35 down, the same way as in drawPointGraph. Value 30 of
            // max 20 gives fY -35, which becomes 0.
            if (fY < 35)
                fY += 35;
            // This applies only when fY lies past the baseline (a negative sY) and the value is
            // strictly between 0 and 1. The result is 175 minus ten times the value, so 0.5 gives
            // 170.
            if (fY > 175 && aUsaPoint > 0 && aUsaPoint < 1) {
                Double a = fY - 175;
                a += aUsaPoint * 10;
                fY -= a;
            }
            // A zero value that lands past the baseline is pinned to the 175 baseline.
            if (fY > 175 && aUsaPoint == 0) {
                fY = 175.0;
            }

            RectF curve = new RectF();
            // Only left and top are read below, as the vertex x and y.
            curve.set(innitialPosition.floatValue(), fY.floatValue(), 7, 175);
            polygon.add(curve);
            innitialPosition += 28.0;
        }

        CacheForProgressGraphic.lineLimitRect.set(58.5f, 12.5f, 58.5f + 307f, 12.5f + 0f);
        Path lineLimitPath = CacheForProgressGraphic.lineLimitPath;
        // The green, blue and orange lines all use this one cached path. Each method resets and
        // rebuilds it, then draws it before the next method runs.
        lineLimitPath.reset();
        // The path starts at the first vertex, so an empty list throws IndexOutOfBoundsException
        // here. The loop then draws to every vertex, including the first one again.
        lineLimitPath.moveTo(polygon.get(0).left, polygon.get(0).top);

        for (RectF aPolygon : polygon) {
            lineLimitPath.lineTo(aPolygon.left, aPolygon.top);
        }
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.5f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeMiter(10f);
        PaintCodeDashPathEffect lineLimitPathDashEffect = CacheForProgressGraphic.lineLimitPathDashEffect;
        // The dash effect object is also shared, and all three lines request it with the same 3,
        // 5, 0 arguments, so they have the same dash pattern.
        paint.setPathEffect(lineLimitPathDashEffect.get(3f, 5f, 0f));
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(GraphicProgress.lineGreen);
        canvas.drawPath(lineLimitPath, paint);
        canvas.restore();
    }

    // Draw blue line
    private static void drawBlueLine(Canvas canvas, Paint paint, ArrayList<Double> usa, int max) {
        ArrayList<RectF> polygon = new ArrayList<>();
        Double innitialPosition = Double.valueOf(60);

        // Applies the same mapping and corrections as drawGreenLine to the kinedUpLine values.
        // Value 15 of max 20 gives fY 70, which is the third grid line.
        for (Double aUsaPoint : usa) {
            Double sY = aUsaPoint * 140 / max;
            Double fY = 140 - sY + 35;

            if (fY < 35)
                fY += 35;
            if (fY > 175 && aUsaPoint > 0 && aUsaPoint < 1) {
                Double a = fY - 175;
                a += aUsaPoint * 10;
                fY -= a;
            }
            if (fY > 175 && aUsaPoint == 0) {
                fY = 175.0;
            }

            RectF curve = new RectF();
            curve.set(innitialPosition.floatValue(), fY.floatValue(), 7, 175);
            polygon.add(curve);
            innitialPosition += 28.0;
        }

        CacheForProgressGraphic.lineLimitRect.set(58.5f, 12.5f, 58.5f + 307f, 12.5f + 0f);
        Path lineLimitPath = CacheForProgressGraphic.lineLimitPath;
        lineLimitPath.reset();
        // kinedUpLine must hold at least one value, because its first entry is read here.
        lineLimitPath.moveTo(polygon.get(0).left, polygon.get(0).top);

        for (RectF aPolygon : polygon) {
            lineLimitPath.lineTo(aPolygon.left, aPolygon.top);
        }
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.5f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeMiter(10f);
        PaintCodeDashPathEffect lineLimitPathDashEffect = CacheForProgressGraphic.lineLimitPathDashEffect;
        paint.setPathEffect(lineLimitPathDashEffect.get(3f, 5f, 0f));
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(GraphicProgress.lineBlue);
        canvas.drawPath(lineLimitPath, paint);
        canvas.restore();
    }

    // Draw orange line
    private static void drawOrangeLine(Canvas canvas, Paint paint, ArrayList<Double> usa, int max) {
        ArrayList<RectF> polygon = new ArrayList<>();
        Double innitialPosition = Double.valueOf(60);

        // Applies the same mapping and corrections as the other dashed lines to kinedDowLine.
        // Value 0 gives fY 175, which is the baseline.
        for (Double aUsaPoint : usa) {
            Double sY = aUsaPoint * 140 / max;
            Double fY = 140 - sY + 35;

            if (fY < 35)
                fY += 35;
            if (fY > 175 && aUsaPoint > 0 && aUsaPoint < 1) {
                Double a = fY - 175;
                a += aUsaPoint * 10;
                fY -= a;
            }
            if (fY > 175 && aUsaPoint == 0) {
                fY = 175.0;
            }

            RectF curve = new RectF();
            curve.set(innitialPosition.floatValue(), fY.floatValue(), 7, 175);
            polygon.add(curve);
            innitialPosition += 28.0;
        }

        CacheForProgressGraphic.lineLimitRect.set(58.5f, 12.5f, 58.5f + 307f, 12.5f + 0f);
        Path lineLimitPath = CacheForProgressGraphic.lineLimitPath;
        lineLimitPath.reset();
        // kinedDowLine must be non-empty, or get(0) throws.
        lineLimitPath.moveTo(polygon.get(0).left, polygon.get(0).top);

        for (RectF aPolygon : polygon) {
            lineLimitPath.lineTo(aPolygon.left, aPolygon.top);
        }
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.5f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeMiter(10f);
        PaintCodeDashPathEffect lineLimitPathDashEffect = CacheForProgressGraphic.lineLimitPathDashEffect;
        paint.setPathEffect(lineLimitPathDashEffect.get(3f, 5f, 0f));
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        // Orange is drawn last of the three dashed lines, so it shows over green and blue where
        // they cross.
        paint.setColor(GraphicProgress.lineOrange);
        canvas.drawPath(lineLimitPath, paint);
        canvas.restore();
    }

    // Draw Gray Graph
    private static void drawGrayGraph(Canvas canvas, Paint paint, ArrayList<Double> usersLine, int max) {
        ArrayList<RectF> polygon = new ArrayList<>();
        Double innitialPosition = Double.valueOf(60);

        // Uses the same mapping as the dashed lines. Value 10 of max 20 gives fY 105.
        for (Double aUsaPoint : usersLine) {
            Double sY = aUsaPoint * 140 / max;
            Double fY = 140 - sY + 35;

            if (fY < 35)
                fY += 35;
            if (fY > 175 && aUsaPoint > 0 && aUsaPoint < 1) {
                Double a = fY - 175;
                a += aUsaPoint * 10;
                fY -= a;
            }
            if (fY > 175 && aUsaPoint == 0) {
                fY = 175.0;
            }

            RectF curve = new RectF();
            curve.set(innitialPosition.floatValue(), fY.floatValue(), 7, 175);
            polygon.add(curve);
            innitialPosition += 28.0;
        }

        Path rangLowestPath = CacheForProgressGraphic.rangLowestPath;
        rangLowestPath.reset();
        // The outline starts on the baseline under the first point, rises through each point and
        // drops back to the baseline under the last one, which bounds the area below at y 175. An
        // empty list throws here.
        rangLowestPath.moveTo(polygon.get(0).left, 175f);

        for (RectF aPolygon : polygon) {
            rangLowestPath.lineTo(aPolygon.left, aPolygon.top);
        }

        rangLowestPath.lineTo(polygon.get(polygon.size()-1).left,175f);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(GraphicProgress.grayLightTrans);
        // A FILL draw closes the contour implicitly, running along the baseline from the last
        // point back to the first.
        canvas.drawPath(rangLowestPath, paint);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeMiter(10f);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(GraphicProgress.grayLightTrans);
        // The same path is stroked 1 unit wide in the same translucent color. Because stroking
        // does not close the contour, only the top and the two sides get an outline.
        canvas.drawPath(rangLowestPath, paint);
        canvas.restore();
    }

    // Draw labels with the max on the graph
    private static void drawlblsNumbersOfMilestones(Canvas canvas, Context context, Stack<Matrix> matrix, int max){
        // Uses the same even rounding and step calculation as drawPointGraph, so these labels
        // match the heights that the dots snap to.
        int localMax = max;
        // Evaluate if is odd
        if (localMax % 2 == 1) {
            localMax++;
        }

        int step4 = Math.round((localMax)/4);
        int step3 = step4 + step4;
        int step2 = step3 + step4;

        if (step2 >= localMax) {
            step2--;
        }

        //// txtHorizontalSkill Drawing
        canvas.save();
        // Translating to (10, 220) and then rotating by -90 makes the text run upwards along the
        // left edge. The 208-unit box then covers y 220 up to 12 and x 10 to 25.
        canvas.translate(10f, 220f);
        // The matrix on top of the stack records the same move and turn, with a y offset 23 larger
        // than the canvas translate.
        matrix.peek().postTranslate(10f, 220f + 23f);
        canvas.rotate(-90f);
        matrix.peek().postRotate(-90f);
        RectF txtHorizontalSkillRect = CacheForProgressGraphic.txtHorizontalSkillRect;
        txtHorizontalSkillRect.set(0f, 0f, 0f + 208f, 0f + 15f);
        {TextPaint textPaint = CacheForProgressGraphic.txtHorizontalSkillTextPaint;
            textPaint.reset();
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(GraphicProgress.blueCyvafen);
            textPaint.setTypeface(GothamFontsKt.boldTypeface(context));
            textPaint.setTextSize(11f);
            PaintCodeStaticLayout txtHorizontalSkillStaticLayout = CacheForProgressGraphic.txtHorizontalSkillStaticLayout;
            Layout layout = txtHorizontalSkillStaticLayout.get((int)txtHorizontalSkillRect.width(), Layout.Alignment.ALIGN_CENTER, context.getResources().getString(R.string.skill_detail_num_of_milestones_for_this_skill), textPaint);
            canvas.save();
            canvas.clipRect(txtHorizontalSkillRect);
            canvas.translate(txtHorizontalSkillRect.left, txtHorizontalSkillRect.top + (txtHorizontalSkillRect.height() - layout.getHeight())/2f );
            layout.draw(canvas);
            canvas.restore();
        }

        // Restores the unrotated canvas before the horizontal number labels are drawn.
        canvas.restore();
        //// txt4 Drawing
        RectF txtHorizontal4Rect = CacheForProgressGraphic.txtHorizontal4Rect;
        // The four number boxes are 27 wide, from x 33 to 60, just left of the first column. They
        // are 10 high with tops at 30, 65, 100 and 135, so each is centred on the grid line at 35,
        // 70, 105 or 140.
        txtHorizontal4Rect.set(33f, 30f, 33f + 27f, 30f + 10f);
        {TextPaint textPaint = CacheForProgressGraphic.txtHorizontal4TextPaint;
            textPaint.reset();
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(GraphicProgress.grayStrong);
            textPaint.setTypeface(GothamFontsKt.boldTypeface(context));
            textPaint.setTextSize(11f);
            PaintCodeStaticLayout txtHorizontal4StaticLayout = CacheForProgressGraphic.txtHorizontal4StaticLayout;
            // The top label shows max itself, not localMax. An odd max such as 7 reads 7 here,
            // while the step labels are computed from 8.
            Layout layout = txtHorizontal4StaticLayout.get((int)txtHorizontal4Rect.width(), Layout.Alignment.ALIGN_CENTER, String.valueOf(max), textPaint);
            canvas.save();
            canvas.clipRect(txtHorizontal4Rect);
            canvas.translate(txtHorizontal4Rect.left, txtHorizontal4Rect.top + (txtHorizontal4Rect.height() - layout.getHeight())/2f );
            layout.draw(canvas);
            canvas.restore();
        }

        //// txt3 Drawing
        RectF txtHorizontal3Rect = CacheForProgressGraphic.txtHorizontal3Rect;
        txtHorizontal3Rect.set(33f, 65f, 33f + 27f, 65f + 10f);
        {TextPaint textPaint = CacheForProgressGraphic.txtHorizontal3TextPaint;
            textPaint.reset();
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(GraphicProgress.grayStrong);
            textPaint.setTypeface(GothamFontsKt.boldTypeface(context));
            textPaint.setTextSize(11f);
            PaintCodeStaticLayout txtHorizontal3StaticLayout = CacheForProgressGraphic.txtHorizontal3StaticLayout;
            // The 70 line is labelled with step2, which is 6 for a max of 10. A dot whose value
            // equals step2 sits on this line.
            Layout layout = txtHorizontal3StaticLayout.get((int)txtHorizontal3Rect.width(), Layout.Alignment.ALIGN_CENTER, String.valueOf(step2), textPaint);
            canvas.save();
            canvas.clipRect(txtHorizontal3Rect);
            canvas.translate(txtHorizontal3Rect.left, txtHorizontal3Rect.top + (txtHorizontal3Rect.height() - layout.getHeight())/2f );
            layout.draw(canvas);
            canvas.restore();
        }

        //// txt2 Drawing
        RectF txtHorizontal2Rect = CacheForProgressGraphic.txtHorizontal2Rect;
        txtHorizontal2Rect.set(33f, 100f, 33f + 27f, 100f + 10f);
        {TextPaint textPaint = CacheForProgressGraphic.txtHorizontal2TextPaint;
            textPaint.reset();
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(GraphicProgress.grayStrong);
            textPaint.setTypeface(GothamFontsKt.boldTypeface(context));
            textPaint.setTextSize(11f);

            PaintCodeStaticLayout txtHorizontal2StaticLayout = CacheForProgressGraphic.txtHorizontal2StaticLayout;
            // The 105 line is labelled with step3, which is 4 for a max of 10.
            Layout layout = txtHorizontal2StaticLayout.get((int)txtHorizontal2Rect.width(), Layout.Alignment.ALIGN_CENTER, String.valueOf(step3), textPaint);
            canvas.save();
            canvas.clipRect(txtHorizontal2Rect);
            canvas.translate(txtHorizontal2Rect.left, txtHorizontal2Rect.top + (txtHorizontal2Rect.height() - layout.getHeight())/2f );
            layout.draw(canvas);
            canvas.restore();
        }

        //// txt1 Drawing
        RectF txtHorizontal1Rect = CacheForProgressGraphic.txtHorizontal1Rect;
        txtHorizontal1Rect.set(33f, 135f, 33f + 27f, 135f + 10f);
        {TextPaint textPaint = CacheForProgressGraphic.txtHorizontal1TextPaint;
            textPaint.reset();
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(GraphicProgress.grayStrong);
            textPaint.setTypeface(GothamFontsKt.boldTypeface(context));
            textPaint.setTextSize(11f);
            PaintCodeStaticLayout txtHorizontal1StaticLayout = CacheForProgressGraphic.txtHorizontal1StaticLayout;
            // The 140 line is labelled with step4, which is 2 for a max of 10. No label is drawn
            // for the baseline.
            Layout layout = txtHorizontal1StaticLayout.get((int)txtHorizontal1Rect.width(), Layout.Alignment.ALIGN_CENTER, String.valueOf(step4), textPaint);
            canvas.save();
            canvas.clipRect(txtHorizontal1Rect);
            canvas.translate(txtHorizontal1Rect.left, txtHorizontal1Rect.top + (txtHorizontal1Rect.height() - layout.getHeight())/2f );
            layout.draw(canvas);
            canvas.restore();
        }
    }

    // Draw common lines, reference line
    private static void drawCommonLines(Canvas canvas, Paint paint) {
        //// bezier Drawing
        CacheForProgressGraphic.bezierRect.set(60f, 140f, 60f + 315f, 140f + 0.44f);
        Path bezierPath = CacheForProgressGraphic.bezierPath;
        bezierPath.reset();
        bezierPath.moveTo(60f, 140f);
        // Each grid line is a cubic from x 60 to 375 whose first control point sits 1 unit below
        // the line at x 324.25. That bends the curve by at most about 0.44 units, the height given
        // to its rect.
        bezierPath.cubicTo(60f + 264.25f, 140f + 1f, 60f + 315f, 140f + 0f, 60f + 315f, 140f + 0f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1f);
        paint.setStrokeMiter(10f);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(GraphicProgress.grayLight);
        canvas.drawPath(bezierPath, paint);
        canvas.restore();

        //// bezier 2 Drawing
        CacheForProgressGraphic.bezier2Rect.set(60f, 175f, 60f + 315f, 175f + 0f);
        Path bezier2Path = CacheForProgressGraphic.bezier2Path;
        bezier2Path.reset();
        bezier2Path.moveTo(60f, 175f);
        // The baseline's control points have no offset, so this line is straight at y 175, exactly
        // where zero values sit.
        bezier2Path.cubicTo(60f + 264.25f, 175f + 0f, 60f + 315f, 175f + 0f, 60f + 315f, 175f + 0f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1f);
        paint.setStrokeMiter(10f);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(GraphicProgress.grayLight);
        canvas.drawPath(bezier2Path, paint);
        canvas.restore();

        //// bezier 3 Drawing
        CacheForProgressGraphic.bezier3Rect.set(60f, 105f, 60f + 315f, 105f + 0.44f);
        Path bezier3Path = CacheForProgressGraphic.bezier3Path;
        bezier3Path.reset();
        bezier3Path.moveTo(60f, 105f);
        // This is the y 105 line, the one labelled with step3.
        bezier3Path.cubicTo(60f + 264.25f, 105f + 1f, 60f + 315f, 105f + 0f, 60f + 315f, 105f + 0f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1f);
        paint.setStrokeMiter(10f);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(GraphicProgress.grayLight);
        canvas.drawPath(bezier3Path, paint);
        canvas.restore();

        //// bezier 4 Drawing
        CacheForProgressGraphic.bezier4Rect.set(60f, 70f, 60f + 315f, 70f + 0.44f);
        Path bezier4Path = CacheForProgressGraphic.bezier4Path;
        bezier4Path.reset();
        bezier4Path.moveTo(60f, 70f);
        // This is the y 70 line, the one labelled with step2.
        bezier4Path.cubicTo(60f + 264.25f, 70f + 1f, 60f + 315f, 70f + 0f, 60f + 315f, 70f + 0f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1f);
        paint.setStrokeMiter(10f);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(GraphicProgress.grayLight);
        canvas.drawPath(bezier4Path, paint);
        canvas.restore();

        //// bezier 5 Drawing
        CacheForProgressGraphic.bezier5Rect.set(60f, 35f, 60f + 315f, 35f + 0.44f);
        Path bezier5Path = CacheForProgressGraphic.bezier5Path;
        bezier5Path.reset();
        bezier5Path.moveTo(60f, 35f);
        // This is the y 35 top line, where a value equal to max lands.
        bezier5Path.cubicTo(60f + 264.25f, 35f + 1f, 60f + 315f, 35f + 0f, 60f + 315f, 35f + 0f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1f);
        paint.setStrokeMiter(10f);
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(GraphicProgress.grayLight);
        canvas.drawPath(bezier5Path, paint);
        canvas.restore();
    }

    // returns as a bitmap progress graph
    public static Bitmap imageOfProgressGraphic(Context context, int width, int height, Integer max, Integer point, ArrayList<Integer> labels, ArrayList<Integer> pointsDiary, ArrayList<Double> usaLine, ArrayList<Double> kinedUpLine, ArrayList<Double> kinedDowLine, ArrayList<Double> usersLine) {
        // ARGB_8888 keeps an alpha channel, so any area the chart does not paint stays
        // transparent. createBitmap requires a positive width and height.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The target frame is static, so it stays set after this call and also scales any later
        // direct call to drawProgressGraphic.
        CacheForProgressGraphic.targetFrame = new RectF(0.0f, 0.0f, (float) width, (float) height);
        drawProgressGraphic(canvas, context, max, point, labels, pointsDiary, usaLine, kinedUpLine, kinedDowLine, usersLine);
        return bitmap;
    }

    /**
     * Writes into result the frame that rect takes inside target under the given behavior.
     * rect.equals(null) is false, so a null target falls through to the second test and yields
     * rect unchanged.
     */
    public static void resizingBehaviorApply(ResizingBehavior resizing, RectF rect, RectF target, RectF result) {
        if (rect.equals(target) || target == null) {
            result.set(rect);
            return;
        }

        if( resizing == ResizingBehavior.Stretch ) {
            result.set(target);
            return;
        }

        // The ratios are taken as absolute values, so rectangles with reversed edges still give a
        // positive scale.
        float widthRatio = Math.abs(target.width() / rect.width());
        float heightRatio = Math.abs(target.height() / rect.height());
        float scale = 0f;

        // Stretch has already returned above, so only the other three behaviors reach this switch.
        switch (resizing) {
            case AspectFit:
                scale = Math.min(widthRatio, heightRatio);
                break;
            case AspectFill:
                scale = Math.max(widthRatio, heightRatio);
                break;
            case Center:
                scale = 1f;
                break;
        }

        float newWidth = Math.abs(rect.width() * scale);
        float newHeight = Math.abs(rect.height() * scale);
        // The scaled frame is centred on target. Fitting rect 397x251 into target 0,0,794,251 with
        // AspectFit gives scale 1 and a result from 198.5,0 to 595.5,251. AspectFill gives scale 2
        // and a 794x502 frame from y -125.5 to 376.5, which extends past the target.
        result.set(target.centerX() - newWidth / 2,
                target.centerY() - newHeight / 2,
                target.centerX() + newWidth / 2,
                target.centerY() + newHeight / 2);
    }

    // Inner Classes
    public enum ResizingBehavior {
        AspectFit, //!< The content is proportionally resized to fit into the target rectangle.
        AspectFill, //!< The content is proportionally resized to completely fill the target rectangle.
        Stretch, //!< The content is stretched to match the entire target rectangle.
        Center; //!< The content is centered in the target rectangle, but it is NOT resized.
    }

    /**
     * Holds the static paint, frames, paths, rects and text objects that every drawing call
     * reuses. Because they are static, all calls on any thread share them. Each drawing step
     * resets or sets what it takes before using it.
     */
    private static class CacheForProgressGraphic {
        private static Paint paint = new Paint();
        /**
         * This is the design frame. Its 397 by 251 size matches the divisors in the canvas scale.
         */
        private static RectF originalFrame = new RectF(0.0f, 0.0f, 397f, 251f);
        /**
         * Stays null until imageOfProgressGraphic sets it. While it is null the chart draws at
         * design size.
         */
        private static RectF targetFrame = null;
        /**
         * Overwritten on every draw with the frame computed by resizingBehaviorApply.
         */
        private static RectF resizedFrame = new RectF();
        // bezier3 cache vars
        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
        // bezier4 cache vars
        private static RectF bezier4Rect = new RectF();
        private static Path bezier4Path = new Path();
        //bezier5 cache vars
        private static RectF bezier5Rect = new RectF();
        private static Path bezier5Path = new Path();
        // txtHorizontalSkill cache vars
        private static RectF txtHorizontalSkillRect = new RectF();
        private static TextPaint txtHorizontalSkillTextPaint = new TextPaint();
        private static PaintCodeStaticLayout txtHorizontalSkillStaticLayout = new PaintCodeStaticLayout();
        // bezier6 cache vars
        private static RectF bezier6Rect = new RectF();
        private static Path bezier6Path = new Path();
        // txtVerticalSkill cache vars
        private static TextPaint txtVerticalSkillTextPaint = new TextPaint();
        private static PaintCodeStaticLayout txtVerticalSkillStaticLayout = new PaintCodeStaticLayout();
        // txtHorizontal4 cache vars
        private static RectF txtHorizontal4Rect = new RectF();
        private static TextPaint txtHorizontal4TextPaint = new TextPaint();
        private static PaintCodeStaticLayout txtHorizontal4StaticLayout = new PaintCodeStaticLayout();
        // txtHorizontal3 cache vars
        private static RectF txtHorizontal3Rect = new RectF();
        private static TextPaint txtHorizontal3TextPaint = new TextPaint();
        private static PaintCodeStaticLayout txtHorizontal3StaticLayout = new PaintCodeStaticLayout();
        // txtHorizontal2 cache vars
        private static RectF txtHorizontal2Rect = new RectF();
        private static TextPaint txtHorizontal2TextPaint = new TextPaint();
        private static PaintCodeStaticLayout txtHorizontal2StaticLayout = new PaintCodeStaticLayout();
        // txtHorizontal1 cache vars
        private static RectF txtHorizontal1Rect = new RectF();
        private static TextPaint txtHorizontal1TextPaint = new TextPaint();
        private static PaintCodeStaticLayout txtHorizontal1StaticLayout = new PaintCodeStaticLayout();

        // txtVertical1 cache vars
        private static PaintCodeStaticLayout txtVertical1StaticLayout = new PaintCodeStaticLayout();

        // txtExtra cache vars
        private static RectF txtExtraRect = new RectF();
        private static TextPaint txtExtraTextPaint = new TextPaint();
        private static PaintCodeStaticLayout txtExtraStaticLayout = new PaintCodeStaticLayout();

        // lineLimit cache vars
        private static RectF lineLimitRect = new RectF();
        /**
         * Used in turn by the three dashed lines.
         */
        private static Path lineLimitPath = new Path();
        private static PaintCodeDashPathEffect lineLimitPathDashEffect = new PaintCodeDashPathEffect();
        // Points related vars
        private static RectF bezierRect = new RectF();
        /**
         * Shared by the 140 grid line and the diary-point line, which reuses it after the grid
         * line has been drawn.
         */
        private static Path bezierPath = new Path();
        // Points drawing vars
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
        private static RectF oval2Rect = new RectF();
        /**
         * Reused for every dot in drawPointGraph.
         */
        private static Path oval2Path = new Path();
        // gray graph cache vars
        private static Path rangLowestPath = new Path();
    }

}
