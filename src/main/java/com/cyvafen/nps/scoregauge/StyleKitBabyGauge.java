/*
 * Draws an arc-shaped score gauge of eleven labelled segments onto an Android Canvas, with an
 * optional caption, central figure and face marks chosen by babyFace, all from fixed vector paths
 * laid out in a 311 by 260 design space. The shorter drawCanvas2 overloads hand off to the
 * eight-argument one, which uses resizingBehaviorApply to map the design space onto a frame before
 * painting. imageOfCanvas2 wraps the shorter overloads to return a Bitmap. Every call reuses the
 * static Paint, Path and RectF objects in CacheForCanvas2 and resets each before use, so draws
 * must not interleave. imageOfCanvas2 also overwrites the cached originalFrame, which the shorter
 * overloads then use as their target.
 */
package com.cyvafen.nps.scoregauge;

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

import com.cyvafen.skilldetail.graph.PaintCodeStaticLayout;
import com.cyvafen.utilitiesandroid.extensions.cyvafen.GothamFontsKt;

import java.util.Stack;

/**
 * Every method here is static. All mutable state lives in the nested CacheForCanvas2, so two draws
 * share the same Path, Paint and RectF objects.
 */
public class StyleKitBabyGauge {

    /**
     * Passes the cached originalFrame as both the source and the target frame, so
     * resizingBehaviorApply copies it unchanged and AspectFill has no effect. babyFace is null
     * here, so no band is highlighted, every label stays grey and no face block runs.
     */
    public static void drawCanvas2(Canvas canvas, Context context, String text, boolean animate, boolean countHappiness) {
        StyleKitBabyGauge.drawCanvas2(canvas, context, CacheForCanvas2.originalFrame, ResizingBehavior.AspectFill, text, animate, countHappiness, null);
    }

    /**
     * Same as the five-argument overload, but forwards babyFace, which picks the highlighted band,
     * the white label and the face block to draw. The target is still the cached originalFrame, so
     * its size sets the drawing size: 680 by 540 until imageOfCanvas2 replaces it.
     */
    public static void drawCanvas2(Canvas canvas, Context context, String text, boolean animate, boolean countHappiness, BabyFace babyFace) {
        StyleKitBabyGauge.drawCanvas2(canvas, context, CacheForCanvas2.originalFrame, ResizingBehavior.AspectFill, text, animate, countHappiness, babyFace);
    }

    /**
     * Paints the whole gauge into targetFrame in a fixed order: for each segment the optional
     * band, then its outline, its coloured strip and its label; then the caption, the central
     * figure and finally the face block. Later shapes cover earlier ones where they overlap.
     * animate adds the eleven bands, countHappiness adds the caption and figure, and babyFace
     * picks the highlighted band, the white label and the face block. The canvas is saved on entry
     * and restored on exit, so the caller gets its matrix and clip back.
     */
    public static void drawCanvas2(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing, String text, boolean animate, boolean countHappiness, BabyFace babyFace) {
        // Starts as the identity. Each translate and rotate made inside a group below is also
        // post-applied to this top matrix, in the same order as the canvas calls.
        Stack<Matrix> stack = new Stack<>();
        stack.push(new Matrix());

        /// General Declarations
        final Paint paint = CacheForCanvas2.paint;

        /// Colors
        final int color = Color.argb(255, 211, 211, 211);
        // Colours by role, as the calls below use them: color (211, 211, 211) outlines every
        // segment and color5 (92, 92, 92) fills unselected labels. fillColor7 (228, 228, 228)
        // fills idle bands and fillColor14 fills the band matching babyFace. The strip colours run
        // from color4 (150, 27, 30) on segment BABY_ZERO through reds, oranges and yellows to
        // fillColor9 (71, 182, 73) on segment BABY_TEN.
        final int color2 = Color.argb(255, 227, 167, 134);
        final int color3 = Color.argb(255, 245, 173, 127);
        final int color4 = Color.argb(255, 150, 27, 30);
        final int fillColor = Color.argb(255, 128, 194, 65);
        // Alpha 153 is 60 percent opacity (153 / 255 = 0.6), so the colour underneath shows
        // through. fillColor2 fills the BABY_NINE face curve, and strokeColor2, which has the same
        // value, strokes the curves of the other faces.
        final int fillColor2 = Color.argb(153, 214, 119, 67);
        final int fillColor3 = Color.argb(255, 248, 198, 166);
        final int color5 = Color.argb(255, 92, 92, 92);
        final int fillColor4 = Color.argb(255, 30, 172, 223);
        final int color6 = Color.argb(255, 172, 31, 35);
        final int strokeColor = Color.argb(255, 248, 197, 165);
        // Opaque white, whose int value 0xFFFFFFFF equals -1. That is the literal the label colour
        // choices below use for a selected segment. This variable itself fills the translucent
        // overlay inside the central figure.
        final int fillColor5 = Color.argb(255, 255, 255, 255);
        final int strokeColor2 = Color.argb(153, 214, 119, 67);
        final int color7 = Color.argb(255, 239, 64, 84);
        final int fillColor6 = Color.argb(255, 219, 214, 34);
        final int fillColor7 = Color.argb(255, 228, 228, 228);
        final int fillColor8 = Color.argb(255, 224, 100, 37);
        final int color8 = Color.argb(255, 245, 190, 158);
        final int fillColor9 = Color.argb(255, 71, 182, 73);
        final int color9 = Color.argb(255, 231, 163, 35);
        final int color10 = Color.argb(255, 204, 32, 39);
        final int fillColor10 = Color.argb(255, 255, 240, 102);
        // Alpha 204 is 80 percent opacity. Fills the lower face shape for BABY_ZERO and for
        // BABY_TEN.
        final int color11 = Color.argb(204, 67, 27, 0);
        final int color12 = Color.argb(255, 0, 0, 0);
        final int fillColor11 = Color.argb(255, 226, 125, 37);
        final int fillColor12 = Color.argb(255, 234, 28, 48);
        final int color13 = Color.argb(255, 35, 31, 32);
        final int fillColor13 = Color.argb(255, 203, 218, 42);
        // Same RGB (128, 194, 65) as fillColor. fillColor14 marks the band whose constant equals
        // babyFace, while fillColor is the green strip of segment BABY_NINE.
        final int fillColor14 = Color.argb(255, 128, 194, 65);

        // Paired with the restore at the end of the method. Every save below is matched inside its
        // own block, so this final restore hands the caller back its matrix and clip.
        canvas.save();

        final RectF resizedFrame = CacheForCanvas2.resizedFrame;
        RectF originalFrame = CacheForCanvas2.originalFrame;
        // Works out where the design should land. With the shorter overloads, originalFrame is
        // also targetFrame, so resizedFrame becomes a copy of originalFrame.
        StyleKitBabyGauge.resizingBehaviorApply(resizing, originalFrame, targetFrame, resizedFrame);
        // Moves the origin to the resized frame's corner. Under AspectFill, left or top can be
        // negative, which pushes part of the gauge outside the target.
        canvas.translate(resizedFrame.left, resizedFrame.top);
        // Maps the 311 by 260 design space onto resizedFrame separately in x and y, so the gauge
        // stretches whenever resizedFrame's aspect ratio differs from 311:260. Example: the
        // default 680 by 540 frame gives scales 680/311 = 2.19 and 540/260 = 2.08, while a 622 by
        // 520 bitmap gives exactly 2 and 2. Stroke widths and text size scale with it.
        canvas.scale(resizedFrame.width() / 311.0f, resizedFrame.height() / 260.0f);

        /// Bezier Drawing
        if (animate) {
            // Band for segment BABY_ZERO: a closed wedge between the outer arc from (7.63, 202.99)
            // to (39.7, 259.26) and the inner arc ending at (57.97, 186.67). It is drawn only when
            // animate is true, and first in its segment, so the outline and label paint over it.
            RectF bezierRect = CacheForCanvas2.bezierRect;
            bezierRect.set(7.63f, 186.67f, 79.01f, 259.26f);
            Path bezierPath = CacheForCanvas2.bezierPath;
            // Cached paths keep their contours between calls, so reset is needed before
            // rebuilding. Without it, each draw would append another copy of the shape to the same
            // path.
            bezierPath.reset();
            bezierPath.moveTo(7.63f, 202.99f);
            bezierPath.cubicTo(14.32f, 224.05f, 25.36f, 243.16f, 39.7f, 259.26f);
            bezierPath.lineTo(79.01f, 223.78f);
            bezierPath.cubicTo(69.6f, 213.15f, 62.35f, 200.55f, 57.97f, 186.67f);
            bezierPath.lineTo(7.63f, 202.99f);
            bezierPath.close();
            // One Paint is shared by every shape, so reset clears the style, colour and stroke
            // settings left by the previous shape. reset also restores the default flags, which is
            // why anti-aliasing is set again straight after.
            paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // Even-odd filling only changes the result for paths with overlapping contours. This
            // single-contour wedge fills the same either way.
            bezierPath.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            // Compares by identity with the enum constant. A null babyFace, or any other face,
            // leaves the band in the idle fillColor7; only the band whose constant matches gets
            // fillColor14.
            paint.setColor(BabyFace.BABY_ZERO == babyFace ? fillColor14 : fillColor7);
            canvas.drawPath(bezierPath, paint);
        }

        /// Bezier 2 Drawing
        RectF bezier2Rect = CacheForCanvas2.bezier2Rect;
        // Outline of segment BABY_ZERO, drawn whether or not animate is set. The first contour
        // traces the band edge slightly inside it and the second slightly outside it, e.g. (8.07,
        // 203.21) and (7.19, 202.76) around the band's (7.63, 202.99).
        bezier2Rect.set(7.19f, 186.23f, 79.5f, 259.75f);
        Path bezier2Path = CacheForCanvas2.bezier2Path;
        bezier2Path.reset();
        bezier2Path.moveTo(8.07f, 203.21f);
        bezier2Path.cubicTo(14.67f, 223.82f, 25.31f, 242.5f, 39.72f, 258.76f);
        bezier2Path.lineTo(78.52f, 223.75f);
        bezier2Path.cubicTo(69.06f, 213.01f, 62.08f, 200.69f, 57.75f, 187.12f);
        bezier2Path.lineTo(8.07f, 203.21f);
        bezier2Path.close();
        // Second contour, the outer trace: it starts at (39.67, 259.75), next to the band corner
        // at (39.7, 259.26).
        bezier2Path.moveTo(39.67f, 259.75f);
        bezier2Path.lineTo(39.43f, 259.49f);
        bezier2Path.cubicTo(24.76f, 243.01f, 13.95f, 224.04f, 7.3f, 203.09f);
        bezier2Path.lineTo(7.19f, 202.76f);
        bezier2Path.lineTo(7.53f, 202.65f);
        bezier2Path.lineTo(58.2f, 186.23f);
        bezier2Path.lineTo(58.31f, 186.57f);
        bezier2Path.cubicTo(62.63f, 200.29f, 69.69f, 212.73f, 79.27f, 223.54f);
        bezier2Path.lineTo(79.5f, 223.8f);
        bezier2Path.lineTo(39.67f, 259.75f);
        bezier2Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Under even-odd filling, points inside both contours are crossed twice and left empty.
        // Only the thin ring between the two traces is painted, so the result is a hollow
        // light-grey outline rather than a solid wedge.
        bezier2Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier2Path, paint);

        /// Bezier 3 Drawing
        RectF bezier3Rect = CacheForCanvas2.bezier3Rect;
        // Strip for segment BABY_ZERO, in dark red color4. Its outer side reuses the band's inner
        // edge from (57.97, 186.67) to (79.01, 223.78). It reaches about 4.7 units further toward
        // the gauge centre (62.64 - 57.97), so it lines the inside of the band.
        bezier3Rect.set(57.97f, 185.16f, 82.65f, 223.78f);
        Path bezier3Path = CacheForCanvas2.bezier3Path;
        bezier3Path.reset();
        bezier3Path.moveTo(79.01f, 223.78f);
        bezier3Path.lineTo(82.65f, 220.49f);
        bezier3Path.cubicTo(73.69f, 210.37f, 66.8f, 198.38f, 62.64f, 185.16f);
        bezier3Path.lineTo(57.97f, 186.67f);
        bezier3Path.cubicTo(62.35f, 200.55f, 69.6f, 213.15f, 79.01f, 223.78f);
        bezier3Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier3Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color4);
        canvas.drawPath(bezier3Path, paint);

        /// Bezier 4 Drawing
        RectF bezier4Rect = CacheForCanvas2.bezier4Rect;
        // Label glyph for segment BABY_ZERO, placed inside the band. It has two nested contours,
        // so even-odd filling paints the area between them and leaves the inner one hollow.
        bezier4Rect.set(37.45f, 210.93f, 51.23f, 227.34f);
        Path bezier4Path = CacheForCanvas2.bezier4Path;
        bezier4Path.reset();
        bezier4Path.moveTo(48.36f, 219.18f);
        bezier4Path.lineTo(48.36f, 219.14f);
        bezier4Path.cubicTo(48.36f, 216.01f, 46.76f, 213.45f, 44.32f, 213.45f);
        bezier4Path.cubicTo(41.88f, 213.45f, 40.32f, 215.94f, 40.32f, 219.09f);
        bezier4Path.lineTo(40.32f, 219.14f);
        bezier4Path.cubicTo(40.32f, 222.26f, 41.9f, 224.82f, 44.36f, 224.82f);
        bezier4Path.cubicTo(46.83f, 224.82f, 48.36f, 222.29f, 48.36f, 219.18f);
        bezier4Path.close();
        bezier4Path.moveTo(37.45f, 219.18f);
        bezier4Path.lineTo(37.45f, 219.14f);
        bezier4Path.cubicTo(37.45f, 214.6f, 40.2f, 210.93f, 44.36f, 210.93f);
        bezier4Path.cubicTo(48.5f, 210.93f, 51.23f, 214.56f, 51.23f, 219.09f);
        bezier4Path.lineTo(51.23f, 219.14f);
        bezier4Path.cubicTo(51.23f, 223.67f, 48.48f, 227.34f, 44.32f, 227.34f);
        bezier4Path.cubicTo(40.16f, 227.34f, 37.45f, 223.71f, 37.45f, 219.18f);
        bezier4Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier4Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        // White (-1) when this segment's constant equals babyFace, dark grey color5 otherwise. A
        // null babyFace gives color5 on every label.
        paint.setColor(BabyFace.BABY_ZERO == babyFace ? -1 : color5);
        canvas.drawPath(bezier4Path, paint);

        // Band for segment BABY_ONE, the next wedge up the left side. Its lower edge from (7.63,
        // 202.99) to (57.97, 186.67) is exactly the upper edge of the BABY_ZERO band, so
        // neighbouring bands meet without a gap.
        if (animate) {
            /// Bezier 5 Drawing
            RectF bezier5Rect = CacheForCanvas2.bezier5Rect;
            bezier5Rect.set(0.35f, 138.31f, 57.97f, 202.99f);
            Path bezier5Path = CacheForCanvas2.bezier5Path;
            bezier5Path.reset();
            bezier5Path.moveTo(53.24f, 155.77f);
            bezier5Path.cubicTo(53.24f, 151.86f, 53.46f, 148.01f, 53.89f, 144.21f);
            bezier5Path.lineTo(1.32f, 138.31f);
            bezier5Path.cubicTo(0.68f, 144.04f, 0.35f, 149.87f, 0.35f, 155.77f);
            bezier5Path.cubicTo(0.35f, 172.23f, 2.9f, 188.1f, 7.63f, 202.99f);
            bezier5Path.lineTo(57.97f, 186.67f);
            bezier5Path.cubicTo(54.9f, 176.92f, 53.24f, 166.54f, 53.24f, 155.77f);
            bezier5Path.close();
            paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier5Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            // Highlighted only when babyFace is BABY_ONE. Each of the eleven bands tests its own
            // constant, so at most one band gets fillColor14 in a call.
            paint.setColor(BabyFace.BABY_ONE == babyFace ? fillColor14 : fillColor7);
            canvas.drawPath(bezier5Path, paint);
        }

        /// Bezier 6 Drawing
        RectF bezier6Rect = CacheForCanvas2.bezier6Rect;
        // Outline of segment BABY_ONE, built from the same pair of contours. At y = 155.77 the
        // inner contour passes x = 0.7 and the outer x = 0.0, while the band edge sits at x =
        // 0.35. That gives a 0.7-unit line centred on the band edge.
        bezier6Rect.set(0.0f, 137.92f, 58.41f, 203.43f);
        Path bezier6Path = CacheForCanvas2.bezier6Path;
        bezier6Path.reset();
        bezier6Path.moveTo(1.63f, 138.69f);
        bezier6Path.cubicTo(1.01f, 144.34f, 0.7f, 150.08f, 0.7f, 155.77f);
        bezier6Path.cubicTo(0.7f, 171.73f, 3.11f, 187.46f, 7.86f, 202.54f);
        bezier6Path.lineTo(57.54f, 186.45f);
        bezier6Path.cubicTo(54.45f, 176.55f, 52.89f, 166.23f, 52.89f, 155.77f);
        bezier6Path.cubicTo(52.89f, 152.06f, 53.09f, 148.28f, 53.5f, 144.52f);
        bezier6Path.lineTo(1.63f, 138.69f);
        bezier6Path.close();
        bezier6Path.moveTo(7.41f, 203.43f);
        bezier6Path.lineTo(7.3f, 203.09f);
        bezier6Path.cubicTo(2.46f, 187.84f, 0.0f, 171.92f, 0.0f, 155.77f);
        bezier6Path.cubicTo(0.0f, 149.94f, 0.33f, 144.05f, 0.97f, 138.27f);
        bezier6Path.lineTo(1.01f, 137.92f);
        bezier6Path.lineTo(54.27f, 143.9f);
        bezier6Path.lineTo(54.24f, 144.25f);
        bezier6Path.cubicTo(53.8f, 148.09f, 53.59f, 151.97f, 53.59f, 155.77f);
        bezier6Path.cubicTo(53.59f, 166.27f, 55.17f, 176.63f, 58.31f, 186.57f);
        bezier6Path.lineTo(58.41f, 186.9f);
        bezier6Path.lineTo(58.08f, 187.01f);
        bezier6Path.lineTo(7.41f, 203.43f);
        bezier6Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier6Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier6Path, paint);

        /// Bezier 7 Drawing
        RectF bezier7Rect = CacheForCanvas2.bezier7Rect;
        // Strip for segment BABY_ONE, in color6. At y = 155.77 it runs from x = 53.24, the band's
        // inner edge, to x = 58.14, so it is about 4.9 units thick like the other strips.
        bezier7Rect.set(53.24f, 144.21f, 62.64f, 186.67f);
        Path bezier7Path = CacheForCanvas2.bezier7Path;
        bezier7Path.reset();
        bezier7Path.moveTo(53.24f, 155.77f);
        bezier7Path.cubicTo(53.24f, 166.54f, 54.9f, 176.92f, 57.97f, 186.67f);
        bezier7Path.lineTo(62.64f, 185.16f);
        bezier7Path.cubicTo(59.71f, 175.89f, 58.14f, 166.02f, 58.14f, 155.77f);
        bezier7Path.cubicTo(58.14f, 152.05f, 58.35f, 148.37f, 58.76f, 144.76f);
        bezier7Path.lineTo(53.89f, 144.21f);
        bezier7Path.cubicTo(53.46f, 148.01f, 53.24f, 151.86f, 53.24f, 155.77f);
        bezier7Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier7Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color6);
        canvas.drawPath(bezier7Path, paint);

        /// Bezier 8 Drawing
        RectF bezier8Rect = CacheForCanvas2.bezier8Rect;
        // Label for segment BABY_ONE. It is a single contour, so even-odd and non-zero filling
        // give the same result.
        bezier8Rect.set(25.71f, 160.81f, 31.81f, 176.99f);
        Path bezier8Path = CacheForCanvas2.bezier8Path;
        bezier8Path.reset();
        bezier8Path.moveTo(29.05f, 163.64f);
        bezier8Path.lineTo(27.43f, 164.14f);
        bezier8Path.cubicTo(27.27f, 164.19f, 27.06f, 164.21f, 26.93f, 164.21f);
        bezier8Path.cubicTo(26.27f, 164.21f, 25.71f, 163.66f, 25.71f, 163.03f);
        bezier8Path.cubicTo(25.71f, 162.44f, 26.07f, 161.99f, 26.63f, 161.83f);
        bezier8Path.lineTo(29.03f, 161.06f);
        bezier8Path.cubicTo(29.57f, 160.9f, 29.98f, 160.81f, 30.39f, 160.81f);
        bezier8Path.lineTo(30.43f, 160.81f);
        bezier8Path.cubicTo(31.22f, 160.81f, 31.81f, 161.42f, 31.81f, 162.19f);
        bezier8Path.lineTo(31.81f, 175.61f);
        bezier8Path.cubicTo(31.81f, 176.38f, 31.2f, 176.99f, 30.43f, 176.99f);
        bezier8Path.cubicTo(29.69f, 176.99f, 29.05f, 176.38f, 29.05f, 175.61f);
        bezier8Path.lineTo(29.05f, 163.64f);
        bezier8Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier8Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(BabyFace.BABY_ONE == babyFace ? -1 : color5);
        canvas.drawPath(bezier8Path, paint);

        // Band for segment BABY_TWO. It starts at (67.41, 103.71), the point where the BABY_THREE
        // band's lower edge also ends. Its lower edge meets BABY_ONE between (1.32, 138.31) and
        // (53.89, 144.21).
        if (animate) {
            /// Bezier 9 Drawing
            RectF bezier9Rect = CacheForCanvas2.bezier9Rect;
            bezier9Rect.set(1.32f, 77.19f, 67.41f, 144.21f);
            Path bezier9Path = CacheForCanvas2.bezier9Path;
            bezier9Path.reset();
            bezier9Path.moveTo(67.41f, 103.71f);
            bezier9Path.lineTo(21.59f, 77.19f);
            bezier9Path.cubicTo(10.87f, 95.5f, 3.78f, 116.2f, 1.32f, 138.31f);
            bezier9Path.lineTo(53.89f, 144.21f);
            bezier9Path.cubicTo(55.53f, 129.55f, 60.26f, 115.83f, 67.41f, 103.71f);
            bezier9Path.close();
            paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier9Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(BabyFace.BABY_TWO == babyFace ? fillColor14 : fillColor7);
            canvas.drawPath(bezier9Path, paint);
        }

        /// Bezier 10 Drawing
        RectF bezier10Rect = CacheForCanvas2.bezier10Rect;
        // Outline of segment BABY_TWO: the inner contour starts at (1.71, 138.0) and the outer at
        // (54.2, 144.6). Even-odd filling keeps only the gap between them.
        bezier10Rect.set(0.93f, 76.71f, 67.89f, 144.6f);
        Path bezier10Path = CacheForCanvas2.bezier10Path;
        bezier10Path.reset();
        bezier10Path.moveTo(1.71f, 138.0f);
        bezier10Path.lineTo(53.58f, 143.82f);
        bezier10Path.cubicTo(55.22f, 129.62f, 59.71f, 116.17f, 66.93f, 103.84f);
        bezier10Path.lineTo(21.72f, 77.66f);
        bezier10Path.cubicTo(10.87f, 96.28f, 4.14f, 116.57f, 1.71f, 138.0f);
        bezier10Path.lineTo(1.71f, 138.0f);
        bezier10Path.close();
        bezier10Path.moveTo(54.2f, 144.6f);
        bezier10Path.lineTo(0.93f, 138.62f);
        bezier10Path.lineTo(0.97f, 138.27f);
        bezier10Path.cubicTo(3.4f, 116.5f, 10.24f, 95.89f, 21.29f, 77.01f);
        bezier10Path.lineTo(21.47f, 76.71f);
        bezier10Path.lineTo(67.89f, 103.58f);
        bezier10Path.lineTo(67.71f, 103.89f);
        bezier10Path.cubicTo(60.38f, 116.32f, 55.84f, 129.9f, 54.24f, 144.25f);
        bezier10Path.lineTo(54.2f, 144.6f);
        bezier10Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier10Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier10Path, paint);

        /// Bezier 11 Drawing
        RectF bezier11Rect = CacheForCanvas2.bezier11Rect;
        // Strip for segment BABY_TWO, in color10. It follows the band's inner edge from (53.89,
        // 144.21) to (67.41, 103.71).
        bezier11Rect.set(53.89f, 103.71f, 71.65f, 144.76f);
        Path bezier11Path = CacheForCanvas2.bezier11Path;
        bezier11Path.reset();
        bezier11Path.moveTo(53.89f, 144.21f);
        bezier11Path.lineTo(58.76f, 144.76f);
        bezier11Path.cubicTo(60.32f, 130.79f, 64.83f, 117.71f, 71.65f, 106.17f);
        bezier11Path.lineTo(67.41f, 103.71f);
        bezier11Path.cubicTo(60.26f, 115.83f, 55.53f, 129.55f, 53.89f, 144.21f);
        bezier11Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier11Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color10);
        canvas.drawPath(bezier11Path, paint);

        /// Bezier 12 Drawing
        RectF bezier12Rect = CacheForCanvas2.bezier12Rect;
        // Label for segment BABY_TWO. Its colour follows the same white-or-grey rule as the other
        // labels.
        bezier12Rect.set(28.41f, 106.74f, 40.1f, 122.83f);
        Path bezier12Path = CacheForCanvas2.bezier12Path;
        bezier12Path.reset();
        bezier12Path.moveTo(29.14f, 120.13f);
        bezier12Path.lineTo(34.0f, 115.99f);
        bezier12Path.cubicTo(36.17f, 114.15f, 36.96f, 113.13f, 36.96f, 111.7f);
        bezier12Path.cubicTo(36.96f, 110.14f, 35.85f, 109.23f, 34.4f, 109.23f);
        bezier12Path.cubicTo(33.14f, 109.23f, 32.26f, 109.82f, 31.29f, 111.0f);
        bezier12Path.cubicTo(31.08f, 111.23f, 30.77f, 111.43f, 30.31f, 111.43f);
        bezier12Path.cubicTo(29.61f, 111.43f, 29.05f, 110.86f, 29.05f, 110.16f);
        bezier12Path.cubicTo(29.05f, 109.87f, 29.16f, 109.55f, 29.36f, 109.3f);
        bezier12Path.cubicTo(30.65f, 107.69f, 32.12f, 106.74f, 34.61f, 106.74f);
        bezier12Path.cubicTo(37.7f, 106.74f, 39.83f, 108.64f, 39.83f, 111.48f);
        bezier12Path.lineTo(39.83f, 111.52f);
        bezier12Path.cubicTo(39.83f, 114.01f, 38.52f, 115.37f, 35.72f, 117.66f);
        bezier12Path.lineTo(32.46f, 120.38f);
        bezier12Path.lineTo(38.88f, 120.38f);
        bezier12Path.cubicTo(39.56f, 120.38f, 40.1f, 120.93f, 40.1f, 121.61f);
        bezier12Path.cubicTo(40.1f, 122.29f, 39.56f, 122.83f, 38.88f, 122.83f);
        bezier12Path.lineTo(29.91f, 122.83f);
        bezier12Path.cubicTo(29.05f, 122.83f, 28.41f, 122.33f, 28.41f, 121.52f);
        bezier12Path.cubicTo(28.41f, 120.97f, 28.66f, 120.52f, 29.14f, 120.13f);
        bezier12Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier12Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(BabyFace.BABY_TWO == babyFace ? -1 : color5);
        canvas.drawPath(bezier12Path, paint);

        // Band for segment BABY_THREE, on the upper left of the arc. It lies between the edge
        // (21.59, 77.19)-(67.41, 103.71) and the edge (64.98, 29.48)-(96.0, 72.43).
        if (animate) {
            /// Bezier 13 Drawing
            RectF bezier13Rect = CacheForCanvas2.bezier13Rect;
            bezier13Rect.set(21.59f, 29.48f, 96.0f, 103.71f);
            Path bezier13Path = CacheForCanvas2.bezier13Path;
            bezier13Path.reset();
            bezier13Path.moveTo(96.0f, 72.43f);
            bezier13Path.lineTo(64.98f, 29.48f);
            bezier13Path.cubicTo(47.41f, 42.14f, 32.59f, 58.4f, 21.59f, 77.19f);
            bezier13Path.lineTo(67.41f, 103.71f);
            bezier13Path.cubicTo(74.68f, 91.39f, 84.44f, 80.73f, 96.0f, 72.43f);
            bezier13Path.close();
            paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier13Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(BabyFace.BABY_THREE == babyFace ? fillColor14 : fillColor7);
            canvas.drawPath(bezier13Path, paint);
        }

        /// Bezier 14 Drawing
        RectF bezier14Rect = CacheForCanvas2.bezier14Rect;
        // Outline of segment BABY_THREE. Its bounds run from 21.11 to 96.49 across, a little wider
        // than the band's 21.59 to 96.0, because the outer contour sits outside the band edge.
        bezier14Rect.set(21.11f, 28.99f, 96.49f, 104.19f);
        Path bezier14Path = CacheForCanvas2.bezier14Path;
        bezier14Path.reset();
        bezier14Path.moveTo(22.07f, 77.06f);
        bezier14Path.lineTo(67.28f, 103.23f);
        bezier14Path.cubicTo(74.53f, 91.04f, 84.03f, 80.66f, 95.51f, 72.36f);
        bezier14Path.lineTo(64.9f, 29.97f);
        bezier14Path.cubicTo(47.66f, 42.45f, 32.87f, 58.73f, 22.07f, 77.06f);
        bezier14Path.lineTo(22.07f, 77.06f);
        bezier14Path.close();
        bezier14Path.moveTo(67.53f, 104.19f);
        bezier14Path.lineTo(21.11f, 77.31f);
        bezier14Path.lineTo(21.29f, 77.01f);
        bezier14Path.cubicTo(32.21f, 58.37f, 47.24f, 41.83f, 64.77f, 29.2f);
        bezier14Path.lineTo(65.06f, 28.99f);
        bezier14Path.lineTo(96.49f, 72.51f);
        bezier14Path.lineTo(96.21f, 72.72f);
        bezier14Path.cubicTo(84.58f, 81.06f, 74.99f, 91.55f, 67.71f, 103.89f);
        bezier14Path.lineTo(67.53f, 104.19f);
        bezier14Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier14Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier14Path, paint);

        /// Bezier 15 Drawing
        RectF bezier15Rect = CacheForCanvas2.bezier15Rect;
        // Strip for segment BABY_THREE, in fillColor12. It lines the inner edge from (67.41,
        // 103.71) to (96.0, 72.43).
        bezier15Rect.set(67.41f, 72.43f, 98.88f, 106.17f);
        Path bezier15Path = CacheForCanvas2.bezier15Path;
        bezier15Path.reset();
        bezier15Path.moveTo(67.41f, 103.71f);
        bezier15Path.lineTo(71.65f, 106.17f);
        bezier15Path.cubicTo(78.57f, 94.45f, 87.87f, 84.31f, 98.88f, 76.41f);
        bezier15Path.lineTo(96.0f, 72.43f);
        bezier15Path.cubicTo(84.44f, 80.73f, 74.68f, 91.39f, 67.41f, 103.71f);
        bezier15Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier15Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor12);
        canvas.drawPath(bezier15Path, paint);

        /// Bezier 16 Drawing
        RectF bezier16Rect = CacheForCanvas2.bezier16Rect;
        // Label for segment BABY_THREE, placed inside its band near (60.4, 69.0).
        bezier16Rect.set(54.76f, 60.9f, 66.11f, 77.04f);
        Path bezier16Path = CacheForCanvas2.bezier16Path;
        bezier16Path.reset();
        bezier16Path.moveTo(55.21f, 74.97f);
        bezier16Path.cubicTo(54.96f, 74.77f, 54.76f, 74.38f, 54.76f, 73.98f);
        bezier16Path.cubicTo(54.76f, 73.25f, 55.37f, 72.64f, 56.09f, 72.64f);
        bezier16Path.cubicTo(56.5f, 72.64f, 56.79f, 72.8f, 57.02f, 73.0f);
        bezier16Path.cubicTo(58.01f, 74.0f, 59.14f, 74.52f, 60.61f, 74.52f);
        bezier16Path.cubicTo(62.17f, 74.52f, 63.35f, 73.57f, 63.35f, 72.12f);
        bezier16Path.lineTo(63.35f, 72.07f);
        bezier16Path.cubicTo(63.35f, 70.51f, 61.92f, 69.62f, 59.71f, 69.62f);
        bezier16Path.lineTo(59.14f, 69.62f);
        bezier16Path.cubicTo(58.49f, 69.62f, 57.95f, 69.08f, 57.95f, 68.42f);
        bezier16Path.cubicTo(57.95f, 68.06f, 58.1f, 67.72f, 58.53f, 67.29f);
        bezier16Path.lineTo(62.24f, 63.32f);
        bezier16Path.lineTo(56.5f, 63.32f);
        bezier16Path.cubicTo(55.82f, 63.32f, 55.28f, 62.78f, 55.28f, 62.12f);
        bezier16Path.cubicTo(55.28f, 61.44f, 55.82f, 60.9f, 56.5f, 60.9f);
        bezier16Path.lineTo(64.59f, 60.9f);
        bezier16Path.cubicTo(65.38f, 60.9f, 65.97f, 61.37f, 65.97f, 62.12f);
        bezier16Path.cubicTo(65.97f, 62.78f, 65.65f, 63.16f, 65.18f, 63.64f);
        bezier16Path.lineTo(61.45f, 67.52f);
        bezier16Path.cubicTo(63.85f, 67.81f, 66.11f, 69.03f, 66.11f, 71.96f);
        bezier16Path.lineTo(66.11f, 72.0f);
        bezier16Path.cubicTo(66.11f, 74.93f, 63.87f, 77.04f, 60.57f, 77.04f);
        bezier16Path.cubicTo(58.24f, 77.04f, 56.5f, 76.22f, 55.21f, 74.97f);
        bezier16Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier16Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(BabyFace.BABY_THREE == babyFace ? -1 : color5);
        canvas.drawPath(bezier16Path, paint);

        // Band for segment BABY_FOUR, near the top left. Its corner (123.34, 3.66) and inner point
        // (134.78, 55.45) are shared with the BABY_FIVE band, so the two meet along the same edge.
        if (animate) {
            /// Bezier 17 Drawing
            RectF bezier17Rect = CacheForCanvas2.bezier17Rect;
            bezier17Rect.set(64.98f, 3.66f, 134.78f, 72.43f);
            Path bezier17Path = CacheForCanvas2.bezier17Path;
            bezier17Path.reset();
            bezier17Path.moveTo(123.34f, 3.66f);
            bezier17Path.cubicTo(101.92f, 8.17f, 82.14f, 17.11f, 64.98f, 29.48f);
            bezier17Path.lineTo(96.0f, 72.43f);
            bezier17Path.cubicTo(107.4f, 64.26f, 120.55f, 58.37f, 134.78f, 55.45f);
            bezier17Path.lineTo(123.34f, 3.66f);
            bezier17Path.close();
            paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier17Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(BabyFace.BABY_FOUR == babyFace ? fillColor14 : fillColor7);
            canvas.drawPath(bezier17Path, paint);
        }

        /// Bezier 18 Drawing
        RectF bezier18Rect = CacheForCanvas2.bezier18Rect;
        // Outline of segment BABY_FOUR: the inner contour starts at (96.08, 71.95) and the outer
        // at (95.92, 72.92), on either side of the band corner at (96.0, 72.43).
        bezier18Rect.set(64.49f, 3.24f, 135.19f, 72.92f);
        Path bezier18Path = CacheForCanvas2.bezier18Path;
        bezier18Path.reset();
        bezier18Path.moveTo(96.08f, 71.95f);
        bezier18Path.cubicTo(107.65f, 63.71f, 120.53f, 58.07f, 134.36f, 55.18f);
        bezier18Path.lineTo(123.07f, 4.07f);
        bezier18Path.cubicTo(102.23f, 8.51f, 82.85f, 17.08f, 65.47f, 29.56f);
        bezier18Path.lineTo(96.08f, 71.95f);
        bezier18Path.close();
        bezier18Path.moveTo(95.92f, 72.92f);
        bezier18Path.lineTo(64.49f, 29.4f);
        bezier18Path.lineTo(64.77f, 29.2f);
        bezier18Path.cubicTo(82.41f, 16.48f, 102.09f, 7.78f, 123.26f, 3.32f);
        bezier18Path.lineTo(123.6f, 3.24f);
        bezier18Path.lineTo(123.68f, 3.58f);
        bezier18Path.lineTo(135.19f, 55.72f);
        bezier18Path.lineTo(134.85f, 55.79f);
        bezier18Path.cubicTo(120.86f, 58.66f, 107.86f, 64.36f, 96.21f, 72.72f);
        bezier18Path.lineTo(95.92f, 72.92f);
        bezier18Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier18Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier18Path, paint);

        /// Bezier 19 Drawing
        RectF bezier19Rect = CacheForCanvas2.bezier19Rect;
        // Strip for segment BABY_FOUR, in fillColor8, an orange that continues the run of strip
        // colours from red toward green.
        bezier19Rect.set(96.0f, 55.45f, 135.84f, 76.41f);
        Path bezier19Path = CacheForCanvas2.bezier19Path;
        bezier19Path.reset();
        bezier19Path.moveTo(96.0f, 72.43f);
        bezier19Path.lineTo(98.88f, 76.41f);
        bezier19Path.cubicTo(109.74f, 68.62f, 122.28f, 63.02f, 135.84f, 60.25f);
        bezier19Path.lineTo(134.78f, 55.45f);
        bezier19Path.cubicTo(120.55f, 58.37f, 107.4f, 64.26f, 96.0f, 72.43f);
        bezier19Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier19Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor8);
        canvas.drawPath(bezier19Path, paint);

        /// Bezier 20 Drawing
        RectF bezier20Rect = CacheForCanvas2.bezier20Rect;
        // Label for segment BABY_FOUR. It has two contours, and even-odd filling turns the one
        // enclosed by the other into a hole.
        bezier20Rect.set(96.33f, 29.66f, 109.8f, 45.87f);
        Path bezier20Path = CacheForCanvas2.bezier20Path;
        bezier20Path.reset();
        bezier20Path.moveTo(104.76f, 39.91f);
        bezier20Path.lineTo(104.76f, 33.63f);
        bezier20Path.lineTo(99.56f, 39.91f);
        bezier20Path.lineTo(104.76f, 39.91f);
        bezier20Path.close();
        bezier20Path.moveTo(104.76f, 42.19f);
        bezier20Path.lineTo(97.68f, 42.19f);
        bezier20Path.cubicTo(96.94f, 42.19f, 96.33f, 41.65f, 96.33f, 40.88f);
        bezier20Path.cubicTo(96.33f, 40.34f, 96.53f, 39.88f, 96.94f, 39.41f);
        bezier20Path.lineTo(104.37f, 30.57f);
        bezier20Path.cubicTo(104.87f, 29.98f, 105.25f, 29.66f, 106.07f, 29.66f);
        bezier20Path.cubicTo(106.81f, 29.66f, 107.42f, 30.25f, 107.42f, 31.0f);
        bezier20Path.lineTo(107.42f, 39.91f);
        bezier20Path.lineTo(108.64f, 39.91f);
        bezier20Path.cubicTo(109.3f, 39.91f, 109.8f, 40.43f, 109.8f, 41.06f);
        bezier20Path.cubicTo(109.8f, 41.7f, 109.3f, 42.19f, 108.64f, 42.19f);
        bezier20Path.lineTo(107.42f, 42.19f);
        bezier20Path.lineTo(107.42f, 44.55f);
        bezier20Path.cubicTo(107.42f, 45.3f, 106.84f, 45.87f, 106.09f, 45.87f);
        bezier20Path.cubicTo(105.34f, 45.87f, 104.76f, 45.3f, 104.76f, 44.55f);
        bezier20Path.lineTo(104.76f, 42.19f);
        bezier20Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier20Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(BabyFace.BABY_FOUR == babyFace ? -1 : color5);
        canvas.drawPath(bezier20Path, paint);

        // Band for segment BABY_FIVE, at the top centre from x = 123.34 to 187.71. Its inner arc
        // passes (155.36, 53.37). Together with BABY_ONE's inner edge at (53.24, 155.77), this
        // puts the arc centre near (155.36, 155.77) and the inner radius near 102.
        if (animate) {
            /// Bezier 21 Drawing
            RectF bezier21Rect = CacheForCanvas2.bezier21Rect;
            bezier21Rect.set(123.34f, 0.33f, 187.71f, 55.63f);
            Path bezier21Path = CacheForCanvas2.bezier21Path;
            bezier21Path.reset();
            bezier21Path.moveTo(155.36f, 53.37f);
            bezier21Path.cubicTo(162.71f, 53.37f, 169.87f, 54.15f, 176.78f, 55.63f);
            bezier21Path.lineTo(187.71f, 3.73f);
            bezier21Path.cubicTo(177.27f, 1.51f, 166.45f, 0.33f, 155.36f, 0.33f);
            bezier21Path.cubicTo(144.38f, 0.33f, 133.67f, 1.48f, 123.34f, 3.66f);
            bezier21Path.lineTo(134.78f, 55.45f);
            bezier21Path.cubicTo(141.42f, 54.08f, 148.31f, 53.37f, 155.36f, 53.37f);
            bezier21Path.close();
            paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier21Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(BabyFace.BABY_FIVE == babyFace ? fillColor14 : fillColor7);
            canvas.drawPath(bezier21Path, paint);
        }

        /// Bezier 22 Drawing
        RectF bezier22Rect = CacheForCanvas2.bezier22Rect;
        // Outline of segment BABY_FIVE. Some control points have negative y (-0.38, -1.13); they
        // only shape the curves, which dip to about y = 0, the top of the design space and the top
        // of the bounds set here.
        bezier22Rect.set(122.92f, 0.0f, 188.12f, 56.05f);
        Path bezier22Path = CacheForCanvas2.bezier22Path;
        bezier22Path.reset();
        bezier22Path.moveTo(155.36f, 53.02f);
        bezier22Path.cubicTo(162.46f, 53.02f, 169.57f, 53.76f, 176.51f, 55.22f);
        bezier22Path.lineTo(187.29f, 4.0f);
        bezier22Path.cubicTo(166.52f, -0.38f, 144.54f, -0.4f, 123.75f, 3.93f);
        bezier22Path.lineTo(135.04f, 55.04f);
        bezier22Path.cubicTo(141.69f, 53.7f, 148.52f, 53.02f, 155.36f, 53.02f);
        bezier22Path.lineTo(155.36f, 53.02f);
        bezier22Path.close();
        bezier22Path.moveTo(177.05f, 56.05f);
        bezier22Path.lineTo(176.7f, 55.97f);
        bezier22Path.cubicTo(162.98f, 53.04f, 148.52f, 52.99f, 134.85f, 55.79f);
        bezier22Path.lineTo(134.51f, 55.86f);
        bezier22Path.lineTo(122.92f, 3.39f);
        bezier22Path.lineTo(123.26f, 3.32f);
        bezier22Path.cubicTo(144.36f, -1.13f, 166.69f, -1.1f, 187.78f, 3.38f);
        bezier22Path.lineTo(188.12f, 3.46f);
        bezier22Path.lineTo(177.05f, 56.05f);
        bezier22Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier22Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier22Path, paint);

        /// Bezier 23 Drawing
        RectF bezier23Rect = CacheForCanvas2.bezier23Rect;
        // Strip for segment BABY_FIVE, in fillColor11. At x = 155.36 it runs from y = 53.37 down
        // to y = 58.28, about 4.9 units thick.
        bezier23Rect.set(134.78f, 53.37f, 176.78f, 60.44f);
        Path bezier23Path = CacheForCanvas2.bezier23Path;
        bezier23Path.reset();
        bezier23Path.moveTo(155.36f, 53.37f);
        bezier23Path.cubicTo(148.31f, 53.37f, 141.42f, 54.08f, 134.78f, 55.45f);
        bezier23Path.lineTo(135.84f, 60.25f);
        bezier23Path.cubicTo(142.14f, 58.96f, 148.67f, 58.28f, 155.36f, 58.28f);
        bezier23Path.cubicTo(162.36f, 58.28f, 169.18f, 59.03f, 175.76f, 60.44f);
        bezier23Path.lineTo(176.78f, 55.63f);
        bezier23Path.cubicTo(169.87f, 54.15f, 162.71f, 53.37f, 155.36f, 53.37f);
        bezier23Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier23Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor11);
        canvas.drawPath(bezier23Path, paint);

        /// Bezier 24 Drawing
        RectF bezier24Rect = CacheForCanvas2.bezier24Rect;
        // Label for segment BABY_FIVE, centred near x = 154.5, between the top of the outline and
        // the strip.
        bezier24Rect.set(148.76f, 19.43f, 160.17f, 35.57f);
        Path bezier24Path = CacheForCanvas2.bezier24Path;
        bezier24Path.reset();
        bezier24Path.moveTo(149.32f, 33.84f);
        bezier24Path.cubicTo(148.99f, 33.57f, 148.76f, 33.21f, 148.76f, 32.76f);
        bezier24Path.cubicTo(148.76f, 32.03f, 149.37f, 31.42f, 150.09f, 31.42f);
        bezier24Path.cubicTo(150.43f, 31.42f, 150.68f, 31.51f, 150.91f, 31.69f);
        bezier24Path.cubicTo(151.99f, 32.57f, 153.1f, 33.03f, 154.34f, 33.03f);
        bezier24Path.cubicTo(156.13f, 33.03f, 157.42f, 31.96f, 157.42f, 30.29f);
        bezier24Path.lineTo(157.42f, 30.24f);
        bezier24Path.cubicTo(157.42f, 28.61f, 156.06f, 27.61f, 154.14f, 27.61f);
        bezier24Path.cubicTo(152.6f, 27.61f, 151.86f, 28.15f, 151.43f, 28.15f);
        bezier24Path.cubicTo(151.0f, 28.15f, 150.66f, 28.0f, 150.12f, 27.61f);
        bezier24Path.cubicTo(149.71f, 27.32f, 149.55f, 26.91f, 149.57f, 26.39f);
        bezier24Path.lineTo(149.91f, 20.68f);
        bezier24Path.cubicTo(149.96f, 19.95f, 150.5f, 19.43f, 151.18f, 19.43f);
        bezier24Path.lineTo(158.34f, 19.43f);
        bezier24Path.cubicTo(159.02f, 19.43f, 159.59f, 20.0f, 159.59f, 20.68f);
        bezier24Path.cubicTo(159.59f, 21.36f, 159.02f, 21.9f, 158.34f, 21.9f);
        bezier24Path.lineTo(152.4f, 21.9f);
        bezier24Path.lineTo(152.15f, 25.62f);
        bezier24Path.cubicTo(152.9f, 25.34f, 153.6f, 25.16f, 154.66f, 25.16f);
        bezier24Path.cubicTo(157.76f, 25.16f, 160.17f, 26.79f, 160.17f, 30.15f);
        bezier24Path.lineTo(160.17f, 30.19f);
        bezier24Path.cubicTo(160.17f, 33.41f, 157.78f, 35.57f, 154.39f, 35.57f);
        bezier24Path.cubicTo(152.24f, 35.57f, 150.61f, 34.84f, 149.32f, 33.84f);
        bezier24Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier24Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(BabyFace.BABY_FIVE == babyFace ? -1 : color5);
        canvas.drawPath(bezier24Path, paint);

        // Band for segment BABY_SIX, on the upper right. It shares the corner (187.71, 3.73) and
        // the inner point (176.78, 55.63) with the BABY_FIVE band.
        if (animate) {
            /// Bezier 25 Drawing
            RectF bezier25Rect = CacheForCanvas2.bezier25Rect;
            bezier25Rect.set(176.78f, 3.73f, 246.56f, 72.94f);
            Path bezier25Path = CacheForCanvas2.bezier25Path;
            bezier25Path.reset();
            bezier25Path.moveTo(215.41f, 72.94f);
            bezier25Path.lineTo(246.56f, 30.07f);
            bezier25Path.cubicTo(229.29f, 17.45f, 209.33f, 8.33f, 187.71f, 3.73f);
            bezier25Path.lineTo(176.78f, 55.63f);
            bezier25Path.cubicTo(190.97f, 58.67f, 204.07f, 64.66f, 215.41f, 72.94f);
            bezier25Path.close();
            paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier25Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(BabyFace.BABY_SIX == babyFace ? fillColor14 : fillColor7);
            canvas.drawPath(bezier25Path, paint);
        }

        /// Bezier 26 Drawing
        RectF bezier26Rect = CacheForCanvas2.bezier26Rect;
        // Outline of segment BABY_SIX, using the same inset-and-outset contour pair as the other
        // segments.
        bezier26Rect.set(176.36f, 3.31f, 247.04f, 73.43f);
        Path bezier26Path = CacheForCanvas2.bezier26Path;
        bezier26Path.reset();
        bezier26Path.moveTo(177.19f, 55.36f);
        bezier26Path.cubicTo(191.0f, 58.37f, 203.83f, 64.12f, 215.33f, 72.45f);
        bezier26Path.lineTo(246.07f, 30.15f);
        bezier26Path.cubicTo(228.57f, 17.42f, 209.03f, 8.68f, 187.98f, 4.14f);
        bezier26Path.lineTo(177.19f, 55.36f);
        bezier26Path.close();
        bezier26Path.moveTo(215.48f, 73.43f);
        bezier26Path.lineTo(215.2f, 73.22f);
        bezier26Path.cubicTo(203.62f, 64.77f, 190.66f, 58.96f, 176.7f, 55.97f);
        bezier26Path.lineTo(176.36f, 55.9f);
        bezier26Path.lineTo(187.44f, 3.31f);
        bezier26Path.lineTo(187.78f, 3.38f);
        bezier26Path.cubicTo(209.18f, 7.94f, 229.02f, 16.82f, 246.76f, 29.79f);
        bezier26Path.lineTo(247.04f, 29.99f);
        bezier26Path.lineTo(215.48f, 73.43f);
        bezier26Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier26Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier26Path, paint);

        /// Bezier 27 Drawing
        RectF bezier27Rect = CacheForCanvas2.bezier27Rect;
        // Strip for segment BABY_SIX, in color9, an amber between the orange strips and the yellow
        // of BABY_SEVEN.
        bezier27Rect.set(175.76f, 55.63f, 215.41f, 76.91f);
        Path bezier27Path = CacheForCanvas2.bezier27Path;
        bezier27Path.reset();
        bezier27Path.moveTo(176.78f, 55.63f);
        bezier27Path.lineTo(175.76f, 60.44f);
        bezier27Path.cubicTo(189.27f, 63.33f, 201.73f, 69.03f, 212.52f, 76.91f);
        bezier27Path.lineTo(215.41f, 72.94f);
        bezier27Path.cubicTo(204.07f, 64.66f, 190.97f, 58.67f, 176.78f, 55.63f);
        bezier27Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier27Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color9);
        canvas.drawPath(bezier27Path, paint);

        /// Bezier 28 Drawing
        RectF bezier28Rect = CacheForCanvas2.bezier28Rect;
        // Label for segment BABY_SIX. It has two contours, combined by even-odd filling so that
        // the enclosed one becomes a hole.
        bezier28Rect.set(200.67f, 31.61f, 212.87f, 48.02f);
        Path bezier28Path = CacheForCanvas2.bezier28Path;
        bezier28Path.reset();
        bezier28Path.moveTo(210.09f, 42.74f);
        bezier28Path.lineTo(210.09f, 42.7f);
        bezier28Path.cubicTo(210.09f, 41.11f, 208.83f, 39.93f, 206.86f, 39.93f);
        bezier28Path.cubicTo(204.89f, 39.93f, 203.65f, 41.2f, 203.65f, 42.72f);
        bezier28Path.lineTo(203.65f, 42.76f);
        bezier28Path.cubicTo(203.65f, 44.37f, 204.96f, 45.6f, 206.93f, 45.6f);
        bezier28Path.cubicTo(208.89f, 45.6f, 210.09f, 44.37f, 210.09f, 42.74f);
        bezier28Path.close();
        bezier28Path.moveTo(202.59f, 46.34f);
        bezier28Path.cubicTo(201.39f, 45.14f, 200.67f, 43.49f, 200.67f, 40.29f);
        bezier28Path.lineTo(200.67f, 40.25f);
        bezier28Path.cubicTo(200.67f, 35.4f, 202.97f, 31.61f, 207.45f, 31.61f);
        bezier28Path.cubicTo(209.07f, 31.61f, 210.36f, 32.04f, 211.4f, 32.75f);
        bezier28Path.cubicTo(211.83f, 33.02f, 212.1f, 33.38f, 212.1f, 33.95f);
        bezier28Path.cubicTo(212.1f, 34.67f, 211.49f, 35.24f, 210.77f, 35.24f);
        bezier28Path.cubicTo(210.52f, 35.24f, 210.27f, 35.15f, 210.07f, 35.03f);
        bezier28Path.cubicTo(209.21f, 34.47f, 208.42f, 34.15f, 207.36f, 34.15f);
        bezier28Path.cubicTo(205.01f, 34.15f, 203.69f, 36.28f, 203.56f, 39.18f);
        bezier28Path.cubicTo(204.4f, 38.37f, 205.48f, 37.6f, 207.36f, 37.6f);
        bezier28Path.cubicTo(210.41f, 37.6f, 212.87f, 39.41f, 212.87f, 42.58f);
        bezier28Path.lineTo(212.87f, 42.63f);
        bezier28Path.cubicTo(212.87f, 45.78f, 210.32f, 48.02f, 206.99f, 48.02f);
        bezier28Path.cubicTo(205.05f, 48.02f, 203.65f, 47.41f, 202.59f, 46.34f);
        bezier28Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier28Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(BabyFace.BABY_SIX == babyFace ? -1 : color5);
        canvas.drawPath(bezier28Path, paint);

        // Band for segment BABY_SEVEN, on the right. It runs from the edge it shares with
        // BABY_SIX, (215.41, 72.94)-(246.55, 30.07), down to the edge ending at (243.68, 104.33).
        if (animate) {
            /// Bezier 29 Drawing
            RectF bezier29Rect = CacheForCanvas2.bezier29Rect;
            bezier29Rect.set(215.41f, 30.07f, 289.49f, 104.33f);
            Path bezier29Path = CacheForCanvas2.bezier29Path;
            bezier29Path.reset();
            bezier29Path.moveTo(243.68f, 104.33f);
            bezier29Path.lineTo(289.49f, 77.81f);
            bezier29Path.cubicTo(278.62f, 59.06f, 263.96f, 42.79f, 246.55f, 30.07f);
            bezier29Path.lineTo(215.41f, 72.94f);
            bezier29Path.cubicTo(226.86f, 81.31f, 236.52f, 92.0f, 243.68f, 104.33f);
            bezier29Path.close();
            paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier29Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(BabyFace.BABY_SEVEN == babyFace ? fillColor14 : fillColor7);
            canvas.drawPath(bezier29Path, paint);
        }

        /// Bezier 30 Drawing
        RectF bezier30Rect = CacheForCanvas2.bezier30Rect;
        // Outline of segment BABY_SEVEN. As everywhere, the outline colour does not depend on
        // babyFace, so a selection shows only in the band and the label.
        bezier30Rect.set(214.92f, 29.58f, 289.97f, 104.81f);
        Path bezier30Path = CacheForCanvas2.bezier30Path;
        bezier30Path.reset();
        bezier30Path.moveTo(215.89f, 72.86f);
        bezier30Path.cubicTo(227.28f, 81.24f, 236.67f, 91.66f, 243.8f, 103.86f);
        bezier30Path.lineTo(289.01f, 77.68f);
        bezier30Path.cubicTo(278.2f, 59.12f, 263.95f, 43.27f, 246.63f, 30.56f);
        bezier30Path.lineTo(215.89f, 72.86f);
        bezier30Path.close();
        bezier30Path.moveTo(243.55f, 104.81f);
        bezier30Path.lineTo(243.38f, 104.51f);
        bezier30Path.cubicTo(236.21f, 92.17f, 226.73f, 81.65f, 215.2f, 73.22f);
        bezier30Path.lineTo(214.92f, 73.02f);
        bezier30Path.lineTo(246.48f, 29.58f);
        bezier30Path.lineTo(246.76f, 29.79f);
        bezier30Path.cubicTo(264.38f, 42.66f, 278.86f, 58.76f, 289.79f, 77.64f);
        bezier30Path.lineTo(289.97f, 77.94f);
        bezier30Path.lineTo(243.55f, 104.81f);
        bezier30Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier30Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier30Path, paint);

        /// Bezier 31 Drawing
        RectF bezier31Rect = CacheForCanvas2.bezier31Rect;
        // Strip for segment BABY_SEVEN, in yellow fillColor6.
        bezier31Rect.set(212.52f, 72.94f, 243.68f, 106.79f);
        Path bezier31Path = CacheForCanvas2.bezier31Path;
        bezier31Path.reset();
        bezier31Path.moveTo(215.41f, 72.94f);
        bezier31Path.lineTo(212.52f, 76.91f);
        bezier31Path.cubicTo(223.43f, 84.87f, 232.62f, 95.05f, 239.43f, 106.79f);
        bezier31Path.lineTo(243.68f, 104.33f);
        bezier31Path.cubicTo(236.52f, 92.0f, 226.86f, 81.31f, 215.41f, 72.94f);
        bezier31Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier31Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor6);
        canvas.drawPath(bezier31Path, paint);

        /// Bezier 32 Drawing
        RectF bezier32Rect = CacheForCanvas2.bezier32Rect;
        // Label for segment BABY_SEVEN, a single closed contour.
        bezier32Rect.set(245.1f, 63.0f, 256.47f, 78.98f);
        Path bezier32Path = CacheForCanvas2.bezier32Path;
        bezier32Path.reset();
        bezier32Path.moveTo(247.02f, 76.87f);
        bezier32Path.lineTo(253.17f, 65.45f);
        bezier32Path.lineTo(246.32f, 65.45f);
        bezier32Path.cubicTo(245.64f, 65.45f, 245.1f, 64.9f, 245.1f, 64.22f);
        bezier32Path.cubicTo(245.1f, 63.54f, 245.64f, 63.0f, 246.32f, 63.0f);
        bezier32Path.lineTo(255.2f, 63.0f);
        bezier32Path.cubicTo(255.97f, 63.0f, 256.47f, 63.45f, 256.47f, 64.24f);
        bezier32Path.cubicTo(256.47f, 64.65f, 256.31f, 65.15f, 256.09f, 65.58f);
        bezier32Path.lineTo(249.53f, 78.05f);
        bezier32Path.cubicTo(249.19f, 78.68f, 248.76f, 78.98f, 248.2f, 78.98f);
        bezier32Path.cubicTo(247.45f, 78.98f, 246.77f, 78.52f, 246.77f, 77.73f);
        bezier32Path.cubicTo(246.77f, 77.5f, 246.89f, 77.12f, 247.02f, 76.87f);
        bezier32Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier32Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(BabyFace.BABY_SEVEN == babyFace ? -1 : color5);
        canvas.drawPath(bezier32Path, paint);

        // Band for segment BABY_EIGHT, on the lower right. Its outer corner (309.48, 139.09) is
        // the right-most point of any band.
        if (animate) {
            /// Bezier 33 Drawing
            RectF bezier33Rect = CacheForCanvas2.bezier33Rect;
            bezier33Rect.set(243.68f, 77.81f, 309.48f, 144.68f);
            Path bezier33Path = CacheForCanvas2.bezier33Path;
            bezier33Path.reset();
            bezier33Path.moveTo(256.88f, 144.68f);
            bezier33Path.lineTo(309.48f, 139.09f);
            bezier33Path.cubicTo(307.13f, 116.94f, 300.13f, 96.18f, 289.49f, 77.81f);
            bezier33Path.lineTo(243.68f, 104.33f);
            bezier33Path.cubicTo(250.7f, 116.43f, 255.32f, 130.1f, 256.88f, 144.68f);
            bezier33Path.close();
            paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier33Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(BabyFace.BABY_EIGHT == babyFace ? fillColor14 : fillColor7);
            canvas.drawPath(bezier33Path, paint);
        }

        /// Bezier 34 Drawing
        RectF bezier34Rect = CacheForCanvas2.bezier34Rect;
        // Outline of segment BABY_EIGHT. It reaches x = 309.87, the right-most point of any shape,
        // just inside the 311-unit design width.
        bezier34Rect.set(243.2f, 77.33f, 309.87f, 145.07f);
        Path bezier34Path = CacheForCanvas2.bezier34Path;
        bezier34Path.reset();
        bezier34Path.moveTo(244.15f, 104.46f);
        bezier34Path.cubicTo(251.24f, 116.77f, 255.63f, 130.16f, 257.19f, 144.3f);
        bezier34Path.lineTo(309.1f, 138.78f);
        bezier34Path.cubicTo(306.77f, 117.32f, 300.13f, 96.97f, 289.36f, 78.29f);
        bezier34Path.lineTo(244.15f, 104.46f);
        bezier34Path.close();
        bezier34Path.moveTo(256.57f, 145.07f);
        bezier34Path.lineTo(256.54f, 144.72f);
        bezier34Path.cubicTo(255.0f, 130.44f, 250.57f, 116.91f, 243.38f, 104.51f);
        bezier34Path.lineTo(243.2f, 104.21f);
        bezier34Path.lineTo(289.62f, 77.33f);
        bezier34Path.lineTo(289.79f, 77.64f);
        bezier34Path.cubicTo(300.77f, 96.59f, 307.51f, 117.25f, 309.83f, 139.05f);
        bezier34Path.lineTo(309.87f, 139.4f);
        bezier34Path.lineTo(256.57f, 145.07f);
        bezier34Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier34Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier34Path, paint);

        /// Bezier 35 Drawing
        RectF bezier35Rect = CacheForCanvas2.bezier35Rect;
        // Strip for segment BABY_EIGHT, in yellow-green fillColor13.
        bezier35Rect.set(239.43f, 104.33f, 256.88f, 145.2f);
        Path bezier35Path = CacheForCanvas2.bezier35Path;
        bezier35Path.reset();
        bezier35Path.moveTo(243.68f, 104.33f);
        bezier35Path.lineTo(239.43f, 106.79f);
        bezier35Path.cubicTo(246.12f, 118.3f, 250.52f, 131.31f, 252.01f, 145.2f);
        bezier35Path.lineTo(256.88f, 144.68f);
        bezier35Path.cubicTo(255.32f, 130.1f, 250.7f, 116.43f, 243.68f, 104.33f);
        bezier35Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier35Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor13);
        canvas.drawPath(bezier35Path, paint);

        /// Bezier 36 Drawing
        RectF bezier36Rect = CacheForCanvas2.bezier36Rect;
        // Label for segment BABY_EIGHT. It has three contours; the first two lie inside the third,
        // and even-odd filling makes them holes.
        bezier36Rect.set(270.61f, 107.27f, 282.68f, 123.59f);
        Path bezier36Path = CacheForCanvas2.bezier36Path;
        bezier36Path.reset();
        bezier36Path.moveTo(279.47f, 111.87f);
        bezier36Path.lineTo(279.47f, 111.83f);
        bezier36Path.cubicTo(279.47f, 110.61f, 278.34f, 109.61f, 276.64f, 109.61f);
        bezier36Path.cubicTo(274.95f, 109.61f, 273.82f, 110.61f, 273.82f, 111.81f);
        bezier36Path.lineTo(273.82f, 111.85f);
        bezier36Path.cubicTo(273.82f, 113.23f, 275.02f, 114.21f, 276.64f, 114.21f);
        bezier36Path.cubicTo(278.27f, 114.21f, 279.47f, 113.23f, 279.47f, 111.87f);
        bezier36Path.close();
        bezier36Path.moveTo(279.97f, 118.88f);
        bezier36Path.lineTo(279.97f, 118.83f);
        bezier36Path.cubicTo(279.97f, 117.38f, 278.52f, 116.43f, 276.64f, 116.43f);
        bezier36Path.cubicTo(274.77f, 116.43f, 273.34f, 117.38f, 273.34f, 118.83f);
        bezier36Path.lineTo(273.34f, 118.88f);
        bezier36Path.cubicTo(273.34f, 120.17f, 274.56f, 121.26f, 276.64f, 121.26f);
        bezier36Path.cubicTo(278.72f, 121.26f, 279.97f, 120.19f, 279.97f, 118.88f);
        bezier36Path.close();
        bezier36Path.moveTo(270.61f, 119.04f);
        bezier36Path.lineTo(270.61f, 118.99f);
        bezier36Path.cubicTo(270.61f, 117.09f, 271.67f, 115.89f, 273.46f, 115.14f);
        bezier36Path.cubicTo(272.12f, 114.44f, 271.15f, 113.37f, 271.15f, 111.6f);
        bezier36Path.lineTo(271.15f, 111.56f);
        bezier36Path.cubicTo(271.15f, 109.13f, 273.48f, 107.27f, 276.64f, 107.27f);
        bezier36Path.cubicTo(279.81f, 107.27f, 282.14f, 109.11f, 282.14f, 111.56f);
        bezier36Path.lineTo(282.14f, 111.6f);
        bezier36Path.cubicTo(282.14f, 113.37f, 281.16f, 114.44f, 279.83f, 115.14f);
        bezier36Path.cubicTo(281.57f, 115.93f, 282.68f, 117.06f, 282.68f, 118.95f);
        bezier36Path.lineTo(282.68f, 118.99f);
        bezier36Path.cubicTo(282.68f, 121.82f, 280.1f, 123.59f, 276.64f, 123.59f);
        bezier36Path.cubicTo(273.19f, 123.59f, 270.61f, 121.78f, 270.61f, 119.04f);
        bezier36Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier36Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(BabyFace.BABY_EIGHT == babyFace ? -1 : color5);
        canvas.drawPath(bezier36Path, paint);

        // Band for segment BABY_NINE. Unlike the other bands it is drawn in its own rotated frame:
        // the block saves, moves the origin to (284.0, 164.68), rotates by 24.73 degrees and draws
        // a path centred on that origin, then restores before the outline.
        if (animate) {
            /// Oval 10 Drawing
            canvas.save();
            canvas.translate(284.0f, 164.68f);
            // Applies the same translate to the stack's top matrix, and the rotate below likewise,
            // keeping it in step with the canvas.
            stack.peek().postTranslate(284.0f, 164.68f);
            canvas.rotate(24.73f);
            stack.peek().postRotate(24.73f);

            /// Bezier 37 Drawing
            RectF bezier37Rect = CacheForCanvas2.bezier37Rect;
            // Local coordinates run from -32.9 to 32.9 across, so after the rotation the wedge
            // sits around (284.0, 164.68).
            bezier37Rect.set(-32.9f, -33.0f, 32.9f, 33.37f);
            Path bezier37Path = CacheForCanvas2.bezier37Path;
            bezier37Path.reset();
            bezier37Path.moveTo(-19.7f, 33.37f);
            bezier37Path.lineTo(32.9f, 27.82f);
            bezier37Path.cubicTo(30.55f, 5.84f, 23.55f, -14.77f, 12.91f, -33.0f);
            bezier37Path.lineTo(-32.9f, -6.68f);
            bezier37Path.cubicTo(-25.88f, 5.33f, -21.26f, 18.89f, -19.7f, 33.37f);
            bezier37Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier37Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(BabyFace.BABY_NINE == babyFace ? fillColor14 : fillColor7);
            canvas.drawPath(bezier37Path, paint);

            // This restore sits inside the if, so when animate is false neither the save nor the
            // restore runs and the save count stays balanced.
            canvas.restore();
        }

        /// Oval 9 Drawing
        canvas.save();
        // Outline of segment BABY_NINE, in a separate frame: origin (267.37, 120.49), rotated
        // 23.93 degrees, with the path starting near its local origin.
        canvas.translate(267.37f, 120.49f);
        stack.peek().postTranslate(267.37f, 120.49f);
        canvas.rotate(23.93f);
        stack.peek().postRotate(23.93f);

        /// Bezier 38 Drawing
        RectF bezier38Rect = CacheForCanvas2.bezier38Rect;
        // Local bounds are 0 to 66.4 by 0 to 67. The two contours are the inset and outset traces,
        // as for the other outlines.
        bezier38Rect.set(0.0f, 0.0f, 66.4f, 67.0f);
        Path bezier38Path = CacheForCanvas2.bezier38Path;
        bezier38Path.reset();
        bezier38Path.moveTo(0.95f, 26.83f);
        bezier38Path.cubicTo(8.01f, 39.01f, 12.38f, 52.26f, 13.94f, 66.24f);
        bezier38Path.lineTo(65.63f, 60.78f);
        bezier38Path.cubicTo(63.31f, 39.55f, 56.7f, 19.43f, 45.98f, 0.95f);
        bezier38Path.lineTo(0.95f, 26.83f);
        bezier38Path.close();
        bezier38Path.moveTo(13.32f, 67.0f);
        bezier38Path.lineTo(13.28f, 66.66f);
        bezier38Path.cubicTo(11.76f, 52.53f, 7.35f, 39.15f, 0.18f, 26.88f);
        bezier38Path.lineTo(0.0f, 26.58f);
        bezier38Path.lineTo(46.23f, 0.0f);
        bezier38Path.lineTo(46.4f, 0.3f);
        bezier38Path.cubicTo(57.34f, 19.04f, 64.05f, 39.49f, 66.36f, 61.05f);
        bezier38Path.lineTo(66.4f, 61.4f);
        bezier38Path.lineTo(13.32f, 67.0f);
        bezier38Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier38Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier38Path, paint);

        // Returns to gauge coordinates before the strip sets up its own frame, so the strip's
        // translate does not add onto this one.
        canvas.restore();

        /// Oval 8 Drawing
        canvas.save();
        // Frame for the strip of segment BABY_NINE: origin (252.98, 142.9), with the same
        // 23.93-degree rotation as the outline.
        canvas.translate(252.98f, 142.9f);
        stack.peek().postTranslate(252.98f, 142.9f);
        canvas.rotate(23.93f);
        stack.peek().postRotate(23.93f);

        /// Bezier 39 Drawing
        RectF bezier39Rect = CacheForCanvas2.bezier39Rect;
        bezier39Rect.set(0.0f, 0.0f, 17.45f, 40.86f);
        Path bezier39Path = CacheForCanvas2.bezier39Path;
        bezier39Path.reset();
        bezier39Path.moveTo(4.24f, 0.0f);
        bezier39Path.lineTo(0.0f, 2.46f);
        bezier39Path.cubicTo(6.69f, 13.97f, 11.08f, 26.98f, 12.58f, 40.86f);
        bezier39Path.lineTo(17.45f, 40.35f);
        bezier39Path.cubicTo(15.88f, 25.76f, 11.26f, 12.09f, 4.24f, 0.0f);
        bezier39Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier39Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        // Green fillColor, this segment's strip colour. It has the same RGB (128, 194, 65) as the
        // highlight colour fillColor14.
        paint.setColor(fillColor);
        canvas.drawPath(bezier39Path, paint);

        canvas.restore();

        /// Bezier 40 Drawing
        RectF bezier40Rect = CacheForCanvas2.bezier40Rect;
        // Label for segment BABY_NINE, drawn in plain gauge coordinates after the restore. It sits
        // near (282.2, 168.6), close to the origin of the rotated band frame.
        bezier40Rect.set(276.1f, 160.39f, 288.31f, 176.8f);
        Path bezier40Path = CacheForCanvas2.bezier40Path;
        bezier40Path.reset();
        bezier40Path.moveTo(285.32f, 165.76f);
        bezier40Path.lineTo(285.32f, 165.72f);
        bezier40Path.cubicTo(285.32f, 164.06f, 284.04f, 162.79f, 282.03f, 162.79f);
        bezier40Path.cubicTo(280.06f, 162.79f, 278.88f, 164.11f, 278.88f, 165.74f);
        bezier40Path.lineTo(278.88f, 165.78f);
        bezier40Path.cubicTo(278.88f, 167.44f, 280.15f, 168.62f, 282.12f, 168.62f);
        bezier40Path.cubicTo(284.13f, 168.62f, 285.32f, 167.3f, 285.32f, 165.76f);
        bezier40Path.close();
        bezier40Path.moveTo(277.26f, 175.48f);
        bezier40Path.cubicTo(276.87f, 175.24f, 276.62f, 174.85f, 276.62f, 174.33f);
        bezier40Path.cubicTo(276.62f, 173.6f, 277.21f, 173.06f, 277.93f, 173.06f);
        bezier40Path.cubicTo(278.23f, 173.06f, 278.48f, 173.15f, 278.7f, 173.29f);
        bezier40Path.cubicTo(279.63f, 173.94f, 280.51f, 174.26f, 281.6f, 174.26f);
        bezier40Path.cubicTo(283.92f, 174.26f, 285.32f, 172.2f, 285.42f, 169.27f);
        bezier40Path.cubicTo(284.62f, 170.23f, 283.4f, 170.95f, 281.71f, 170.95f);
        bezier40Path.cubicTo(278.34f, 170.95f, 276.1f, 168.98f, 276.1f, 165.92f);
        bezier40Path.lineTo(276.1f, 165.88f);
        bezier40Path.cubicTo(276.1f, 162.77f, 278.5f, 160.39f, 282.0f, 160.39f);
        bezier40Path.cubicTo(283.99f, 160.39f, 285.28f, 160.96f, 286.41f, 162.07f);
        bezier40Path.cubicTo(287.56f, 163.25f, 288.31f, 164.99f, 288.31f, 168.12f);
        bezier40Path.lineTo(288.31f, 168.16f);
        bezier40Path.cubicTo(288.31f, 173.26f, 285.8f, 176.8f, 281.53f, 176.8f);
        bezier40Path.cubicTo(279.74f, 176.8f, 278.43f, 176.28f, 277.26f, 175.48f);
        bezier40Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier40Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(BabyFace.BABY_NINE == babyFace ? -1 : color5);
        canvas.drawPath(bezier40Path, paint);

        // Band for segment BABY_TEN at the lower right, the last of the eleven. It ends at
        // (270.86, 259.44), near the bottom of the 260-unit design height.
        if (animate) {
            /// Bezier 41 Drawing
            RectF bezier41Rect = CacheForCanvas2.bezier41Rect;
            bezier41Rect.set(231.49f, 186.87f, 302.92f, 259.44f);
            Path bezier41Path = CacheForCanvas2.bezier41Path;
            bezier41Path.reset();
            bezier41Path.moveTo(231.49f, 224.02f);
            bezier41Path.lineTo(270.86f, 259.44f);
            bezier41Path.cubicTo(285.15f, 243.43f, 296.19f, 224.44f, 302.92f, 203.5f);
            bezier41Path.lineTo(252.68f, 186.87f);
            bezier41Path.cubicTo(248.26f, 200.78f, 240.97f, 213.4f, 231.49f, 224.02f);
            bezier41Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier41Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(BabyFace.BABY_TEN == babyFace ? fillColor14 : fillColor7);
            canvas.drawPath(bezier41Path, paint);
        }

        /// Bezier 42 Drawing
        RectF bezier42Rect = CacheForCanvas2.bezier42Rect;
        // Outline of segment BABY_TEN. Its lowest point, y = 259.94, is the largest y of any
        // shape, just under the design height of 260.
        bezier42Rect.set(231.0f, 186.43f, 303.36f, 259.94f);
        Path bezier42Path = CacheForCanvas2.bezier42Path;
        bezier42Path.reset();
        bezier42Path.moveTo(231.98f, 223.99f);
        bezier42Path.lineTo(270.83f, 258.95f);
        bezier42Path.cubicTo(285.2f, 242.79f, 295.85f, 224.21f, 302.48f, 203.72f);
        bezier42Path.lineTo(252.91f, 187.32f);
        bezier42Path.cubicTo(248.54f, 200.92f, 241.5f, 213.25f, 231.98f, 223.99f);
        bezier42Path.lineTo(231.98f, 223.99f);
        bezier42Path.close();
        bezier42Path.moveTo(270.88f, 259.94f);
        bezier42Path.lineTo(231.0f, 224.05f);
        bezier42Path.lineTo(231.23f, 223.78f);
        bezier42Path.cubicTo(240.88f, 212.97f, 247.98f, 200.52f, 252.35f, 186.77f);
        bezier42Path.lineTo(252.45f, 186.43f);
        bezier42Path.lineTo(252.79f, 186.54f);
        bezier42Path.lineTo(303.36f, 203.28f);
        bezier42Path.lineTo(303.25f, 203.61f);
        bezier42Path.cubicTo(296.56f, 224.43f, 285.75f, 243.29f, 271.12f, 259.67f);
        bezier42Path.lineTo(270.88f, 259.94f);
        bezier42Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier42Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bezier42Path, paint);

        /// Bezier 43 Drawing
        RectF bezier43Rect = CacheForCanvas2.bezier43Rect;
        // Strip for segment BABY_TEN, in fillColor9. It is the greenest strip and ends the colour
        // run that began with dark red on BABY_ZERO.
        bezier43Rect.set(227.84f, 185.33f, 252.68f, 224.02f);
        Path bezier43Path = CacheForCanvas2.bezier43Path;
        bezier43Path.reset();
        bezier43Path.moveTo(248.03f, 185.33f);
        bezier43Path.cubicTo(243.83f, 198.59f, 236.87f, 210.61f, 227.84f, 220.74f);
        bezier43Path.lineTo(231.49f, 224.02f);
        bezier43Path.cubicTo(240.97f, 213.4f, 248.26f, 200.78f, 252.68f, 186.87f);
        bezier43Path.lineTo(248.03f, 185.33f);
        bezier43Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier43Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor9);
        canvas.drawPath(bezier43Path, paint);

        /// Bezier 44 Drawing
        RectF bezier44Rect = CacheForCanvas2.bezier44Rect;
        // Label for segment BABY_TEN, built from three contours. The third lies inside the second,
        // so even-odd filling leaves it hollow.
        bezier44Rect.set(254.6f, 211.28f, 277.95f, 227.69f);
        Path bezier44Path = CacheForCanvas2.bezier44Path;
        bezier44Path.reset();
        bezier44Path.moveTo(257.95f, 214.18f);
        bezier44Path.lineTo(256.32f, 214.68f);
        bezier44Path.cubicTo(256.16f, 214.73f, 255.96f, 214.75f, 255.82f, 214.75f);
        bezier44Path.cubicTo(255.17f, 214.75f, 254.6f, 214.2f, 254.6f, 213.57f);
        bezier44Path.cubicTo(254.6f, 212.98f, 254.96f, 212.53f, 255.53f, 212.37f);
        bezier44Path.lineTo(257.93f, 211.6f);
        bezier44Path.cubicTo(258.47f, 211.44f, 258.87f, 211.35f, 259.28f, 211.35f);
        bezier44Path.lineTo(259.33f, 211.35f);
        bezier44Path.cubicTo(260.12f, 211.35f, 260.71f, 211.96f, 260.71f, 212.73f);
        bezier44Path.lineTo(260.71f, 226.15f);
        bezier44Path.cubicTo(260.71f, 226.92f, 260.1f, 227.53f, 259.33f, 227.53f);
        bezier44Path.cubicTo(258.58f, 227.53f, 257.95f, 226.92f, 257.95f, 226.15f);
        bezier44Path.lineTo(257.95f, 214.18f);
        bezier44Path.close();
        bezier44Path.moveTo(264.16f, 219.53f);
        bezier44Path.lineTo(264.16f, 219.49f);
        bezier44Path.cubicTo(264.16f, 214.95f, 266.92f, 211.28f, 271.08f, 211.28f);
        bezier44Path.cubicTo(275.22f, 211.28f, 277.95f, 214.91f, 277.95f, 219.44f);
        bezier44Path.lineTo(277.95f, 219.49f);
        bezier44Path.cubicTo(277.95f, 224.02f, 275.19f, 227.69f, 271.04f, 227.69f);
        bezier44Path.cubicTo(266.88f, 227.69f, 264.16f, 224.06f, 264.16f, 219.53f);
        bezier44Path.close();
        bezier44Path.moveTo(275.08f, 219.53f);
        bezier44Path.lineTo(275.08f, 219.49f);
        bezier44Path.cubicTo(275.08f, 216.36f, 273.48f, 213.8f, 271.04f, 213.8f);
        bezier44Path.cubicTo(268.59f, 213.8f, 267.03f, 216.29f, 267.03f, 219.44f);
        bezier44Path.lineTo(267.03f, 219.49f);
        bezier44Path.cubicTo(267.03f, 222.61f, 268.62f, 225.17f, 271.08f, 225.17f);
        bezier44Path.cubicTo(273.54f, 225.17f, 275.08f, 222.64f, 275.08f, 219.53f);
        bezier44Path.close();
        paint.reset();        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bezier44Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(BabyFace.BABY_TEN == babyFace ? -1 : color5);
        canvas.drawPath(bezier44Path, paint);

        // Caption, drawn only when countHappiness is true. It is centred in a box in the gap at
        // the bottom of the arc.
        if (countHappiness) {
            /// Texto Dinmico Drawing
            RectF textRect = CacheForCanvas2.textRect;
            // The box is 150 by 35 design units, from (81, 200) to (231, 235).
            textRect.set(81.0f, 200.0f, 231.0f, 235.0f);
            TextPaint textTextPaint = CacheForCanvas2.textTextPaint;
            // The cached TextPaint is reset for the same reason as the shared Paint: otherwise
            // settings from an earlier call would carry over.
            textTextPaint.reset();
            textTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            textTextPaint.setColor(color12);
            // The typeface comes from GothamFontsKt.mediumTypeface with the given context. This is
            // the only use of context in the drawing.
            textTextPaint.setTypeface(GothamFontsKt.mediumTypeface(context));
            // Size 16 is in design units, so the canvas scale enlarges it; when drawing into a 622
            // by 520 bitmap it renders at 32 pixels.
            textTextPaint.setTextSize(16);
            PaintCodeStaticLayout textStaticLayout = CacheForCanvas2.textStaticLayout;
            // Lays the text out at the box width, (int) 150.0 = 150, centred horizontally. How the
            // Layout is built, and whether it is reused, is up to PaintCodeStaticLayout.get.
            Layout textLayout = textStaticLayout.get((int) textRect.width(), Layout.Alignment.ALIGN_CENTER, text, textTextPaint);
            canvas.save();
            // Clips to the box in design coordinates, so lines beyond the 35-unit height are cut
            // off instead of drawing outside the box.
            canvas.clipRect(textRect);
            // Centres the layout vertically: y = top + (35 - layoutHeight) / 2. A 19-unit layout
            // starts at 200 + 8 = 208. A layout taller than 35 gives a negative offset, so it
            // starts above the box and the clip trims both ends.
            canvas.translate(textRect.left, textRect.top + (textRect.height() - textLayout.getHeight()) / 2);
            textLayout.draw(canvas);
            // Drops the clip and the translate, so later drawing is back in gauge coordinates.
            canvas.restore();
        }

        // Blue disc behind the central figure, drawn only when countHappiness is true.
        if (countHappiness) {
            /// Group
            RectF group = CacheForCanvas2.group;
            // This rectangle is also the outline of the clip traced below.
            group.set(102.02f, 87.6f, 210.98f, 195.4f);
            canvas.save();

            /// Clip
            Path clipPath = CacheForCanvas2.clipPath;
            clipPath.reset();
            clipPath.moveTo(group.left, group.top);
            clipPath.lineTo(group.right, group.top);
            clipPath.lineTo(group.right, group.bottom);
            clipPath.lineTo(group.left, group.bottom);
            clipPath.close();
            // The clip rectangle runs from x = 102.02 to 210.98, 0.02 units narrower on each side
            // than the oval below, so the disc's extreme left and right points are trimmed.
            canvas.clipPath(clipPath);

            /// Oval Drawing
            RectF ovalRect = CacheForCanvas2.ovalRect;
            // The oval spans 109 by 107.8 units, so it is slightly wider than it is tall.
            ovalRect.set(102.0f, 87.6f, 211.0f, 195.4f);
            Path ovalPath = CacheForCanvas2.ovalPath;
            ovalPath.reset();
            ovalPath.addOval(ovalRect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor4);
            canvas.drawPath(ovalPath, paint);

            canvas.restore();

        }

        // Lower part of the figure, drawn only when countHappiness is true. The save in this block
        // is matched by its last restore; a nested save for the inner clip comes in between and is
        // restored first.
        if (countHappiness) {
            /// Group 2
            RectF group3 = CacheForCanvas2.group3;
            group3.set(119.7f, 157.93f, 194.27f, 196.38f);
            canvas.save();

            /// Clip 2
            Path clip3Path = CacheForCanvas2.clip3Path;
            clip3Path.reset();
            clip3Path.moveTo(119.7f, 181.15f);
            clip3Path.cubicTo(129.1f, 190.56f, 142.07f, 196.38f, 156.39f, 196.38f);
            clip3Path.cubicTo(171.33f, 196.38f, 184.79f, 190.05f, 194.27f, 179.93f);
            clip3Path.lineTo(194.27f, 157.93f);
            clip3Path.lineTo(119.7f, 157.93f);
            clip3Path.lineTo(119.7f, 181.15f);
            clip3Path.lineTo(119.7f, 181.15f);
            clip3Path.close();
            // Limits drawing to the region bounded by the curve from (119.7, 181.15) through
            // (156.39, 196.38) to (194.27, 179.93) and the straight top edge at y = 157.93. The
            // shape below is cut to it.
            canvas.clipPath(clip3Path);

            /// Bezier 45 Drawing
            RectF bezier45Rect = CacheForCanvas2.bezier45Rect;
            // The filled shape reaches y = 196.75, below the clip's lowest point of 196.38, so its
            // bottom edge follows the clip curve.
            bezier45Rect.set(119.7f, 157.93f, 194.27f, 196.75f);
            Path bezier45Path = CacheForCanvas2.bezier45Path;
            bezier45Path.reset();
            bezier45Path.moveTo(194.27f, 194.61f);
            bezier45Path.cubicTo(194.27f, 195.33f, 194.25f, 196.04f, 194.22f, 196.75f);
            bezier45Path.lineTo(119.98f, 196.75f);
            bezier45Path.lineTo(119.95f, 196.47f);
            bezier45Path.cubicTo(119.78f, 194.74f, 119.7f, 192.99f, 119.7f, 191.22f);
            bezier45Path.cubicTo(119.7f, 169.75f, 139.88f, 157.93f, 158.59f, 157.93f);
            bezier45Path.cubicTo(176.74f, 157.93f, 194.27f, 173.14f, 194.27f, 194.61f);
            bezier45Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color8);
            canvas.drawPath(bezier45Path, paint);

            /// Group 3
            RectF group4 = CacheForCanvas2.group4;
            group4.set(170.56f, 160.07f, 192.85f, 190.8f);
            // Nested save: the next clip intersects with the one already active, so the rectangle
            // shows only where both regions overlap.
            canvas.save();

            /// Clip 3
            Path clip2Path = CacheForCanvas2.clip2Path;
            clip2Path.reset();
            clip2Path.moveTo(170.56f, 160.07f);
            clip2Path.cubicTo(170.56f, 160.07f, 182.91f, 167.84f, 184.95f, 185.37f);
            clip2Path.cubicTo(185.73f, 192.04f, 196.2f, 194.18f, 191.75f, 182.31f);
            clip2Path.cubicTo(185.23f, 164.92f, 170.56f, 160.07f, 170.56f, 160.07f);
            clip2Path.close();
            canvas.clipPath(clip2Path);

            /// Rectangle 2 Drawing
            RectF rectangle2Rect = CacheForCanvas2.rectangle2Rect;
            // The rectangle (167.58 to 194.03 by 158.0 to 193.8) covers the clip's bounds (170.56
            // to 192.85 by 160.07 to 190.8). What appears is therefore the clip shape itself,
            // filled with color3.
            rectangle2Rect.set(167.58f, 158.0f, 194.03f, 193.8f);
            Path rectangle2Path = CacheForCanvas2.rectangle2Path;
            rectangle2Path.reset();
            rectangle2Path.moveTo(rectangle2Rect.left, rectangle2Rect.top);
            rectangle2Path.lineTo(rectangle2Rect.right, rectangle2Rect.top);
            rectangle2Path.lineTo(rectangle2Rect.right, rectangle2Rect.bottom);
            rectangle2Path.lineTo(rectangle2Rect.left, rectangle2Rect.bottom);
            rectangle2Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color3);
            canvas.drawPath(rectangle2Path, paint);

            // Removes only the inner clip. The outer clip of this group stays active for the two
            // strokes below.
            canvas.restore();

            /// Bezier 46 Drawing
            RectF bezier46Rect = CacheForCanvas2.bezier46Rect;
            bezier46Rect.set(133.42f, 182.31f, 136.02f, 190.34f);
            Path bezier46Path = CacheForCanvas2.bezier46Path;
            bezier46Path.reset();
            // Open path that is never closed, drawn with a STROKE paint below, so only the curved
            // line appears.
            bezier46Path.moveTo(136.02f, 182.31f);
            bezier46Path.cubicTo(133.83f, 185.99f, 133.42f, 190.34f, 133.42f, 190.34f);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // Stroke width is 1.06 design units with round joins and caps, so the curve ends are
            // rounded. The miter limit only applies to miter joins, so it has no effect here.
            paint.setStrokeWidth(1.06f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeMiter(10.0f);
            canvas.save();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color2);
            canvas.drawPath(bezier46Path, paint);

            canvas.restore();

            /// Bezier 47 Drawing
            RectF bezier47Rect = CacheForCanvas2.bezier47Rect;
            bezier47Rect.set(178.04f, 181.67f, 180.64f, 189.7f);
            Path bezier47Path = CacheForCanvas2.bezier47Path;
            bezier47Path.reset();
            bezier47Path.moveTo(178.04f, 181.67f);
            bezier47Path.cubicTo(180.24f, 185.35f, 180.64f, 189.7f, 180.64f, 189.7f);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(1.06f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeMiter(10.0f);
            canvas.save();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color2);
            canvas.drawPath(bezier47Path, paint);

            canvas.restore();

            // Second restore for this group: it drops the outer clip, matching the save made right
            // after group3.set.
            canvas.restore();

        }

        // Main round shape of the figure, 57.2 by 57.1 units and centred near (156.55, 139.6).
        // Drawn only when countHappiness is true.
        if (countHappiness) {
            /// Oval 2 Drawing
            RectF oval2Rect = CacheForCanvas2.oval2Rect;
            oval2Rect.set(127.95f, 111.05f, 185.15f, 168.15f);
            Path oval2Path = CacheForCanvas2.oval2Path;
            oval2Path.reset();
            oval2Path.addOval(oval2Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color3);
            canvas.drawPath(oval2Path, paint);

            /// Group 4
            RectF group5 = CacheForCanvas2.group5;
            group5.set(122.88f, 137.36f, 134.0f, 148.47f);
            // Saves before clipping, so the small oval's clip can be dropped again at the restore
            // below.
            canvas.save();

            /// Clip 4
            Path clip4Path = CacheForCanvas2.clip4Path;
            clip4Path.reset();
            clip4Path.moveTo(129.56f, 148.47f);
            clip4Path.cubicTo(129.55f, 148.43f, 129.53f, 148.39f, 129.52f, 148.34f);
            clip4Path.cubicTo(129.14f, 148.42f, 128.84f, 148.47f, 128.44f, 148.47f);
            clip4Path.cubicTo(125.37f, 148.47f, 122.88f, 145.98f, 122.88f, 142.92f);
            clip4Path.cubicTo(122.88f, 139.91f, 125.27f, 137.47f, 128.26f, 137.37f);
            clip4Path.cubicTo(128.26f, 137.37f, 128.26f, 137.37f, 128.26f, 137.36f);
            clip4Path.lineTo(134.0f, 137.36f);
            clip4Path.lineTo(134.0f, 148.47f);
            clip4Path.lineTo(129.56f, 148.47f);
            clip4Path.lineTo(129.56f, 148.47f);
            clip4Path.close();
            // The clip spans x = 122.88 to 134.0 with a rounded left side, so only the part of the
            // small oval inside it is painted.
            canvas.clipPath(clip4Path);

            /// Oval 3 Drawing
            RectF oval3Rect = CacheForCanvas2.oval3Rect;
            // Oval of 11.1 by 11.1 units to the left of the main shape. Its right edge at x =
            // 134.0 overlaps the main shape's left edge at x = 127.95.
            oval3Rect.set(122.9f, 137.35f, 134.0f, 148.45f);
            Path oval3Path = CacheForCanvas2.oval3Path;
            oval3Path.reset();
            oval3Path.addOval(oval3Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color3);
            canvas.drawPath(oval3Path, paint);

            canvas.restore();

            /// Oval 4 Drawing
            RectF oval4Rect = CacheForCanvas2.oval4Rect;
            // Right-hand small oval, 12.1 by 11.1 units. Unlike the left one, it is drawn without
            // a clip.
            oval4Rect.set(178.95f, 137.35f, 191.05f, 148.45f);
            Path oval4Path = CacheForCanvas2.oval4Path;
            oval4Path.reset();
            oval4Path.addOval(oval4Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color3);
            canvas.drawPath(oval4Path, paint);

            /// Group 7
            RectF group6 = CacheForCanvas2.group6;
            group6.set(122.88f, 111.03f, 176.57f, 163.48f);
            // Everything drawn until the matching restore goes into an offscreen layer bounded by
            // group6, which is then blended back at alpha 77, about 30 percent. Example: white
            // over color3 (245, 173, 127) comes out near (248, 198, 166).
            canvas.saveLayerAlpha(group6, 77, Canvas.ALL_SAVE_FLAG);
            canvas.save();

            /// Clip 5
            Path clip5Path = CacheForCanvas2.clip5Path;
            clip5Path.reset();
            clip5Path.moveTo(141.05f, 163.48f);
            clip5Path.cubicTo(135.74f, 160.0f, 131.61f, 154.74f, 129.56f, 148.52f);
            clip5Path.cubicTo(129.19f, 148.6f, 128.88f, 148.65f, 128.48f, 148.65f);
            clip5Path.cubicTo(125.39f, 148.65f, 122.88f, 146.11f, 122.88f, 142.99f);
            clip5Path.cubicTo(122.88f, 139.92f, 125.29f, 137.43f, 128.3f, 137.33f);
            clip5Path.cubicTo(129.41f, 122.62f, 141.55f, 111.03f, 156.37f, 111.03f);
            clip5Path.cubicTo(164.29f, 111.03f, 171.45f, 114.35f, 176.57f, 119.68f);
            clip5Path.lineTo(176.57f, 159.3f);
            clip5Path.cubicTo(175.04f, 160.88f, 173.34f, 162.29f, 171.52f, 163.48f);
            clip5Path.lineTo(141.05f, 163.48f);
            clip5Path.lineTo(141.05f, 163.48f);
            clip5Path.close();
            // This clip is applied inside the layer, so the white shape is trimmed to the clip
            // outline before the layer is blended.
            canvas.clipPath(clip5Path);

            /// Bezier 48 Drawing
            RectF bezier48Rect = CacheForCanvas2.bezier48Rect;
            bezier48Rect.set(122.36f, 111.01f, 176.57f, 163.48f);
            Path bezier48Path = CacheForCanvas2.bezier48Path;
            bezier48Path.reset();
            bezier48Path.moveTo(176.57f, 134.99f);
            bezier48Path.cubicTo(176.57f, 150.73f, 163.96f, 163.48f, 148.41f, 163.48f);
            bezier48Path.cubicTo(139.51f, 163.48f, 131.59f, 159.31f, 126.42f, 152.8f);
            bezier48Path.cubicTo(124.76f, 150.71f, 123.39f, 148.38f, 122.36f, 145.86f);
            bezier48Path.cubicTo(122.36f, 138.73f, 122.36f, 130.69f, 122.36f, 124.13f);
            bezier48Path.cubicTo(124.57f, 118.72f, 128.38f, 114.14f, 133.19f, 111.01f);
            bezier48Path.lineTo(163.62f, 111.01f);
            bezier48Path.cubicTo(171.41f, 116.08f, 176.57f, 124.93f, 176.57f, 134.99f);
            bezier48Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor5);
            canvas.drawPath(bezier48Path, paint);

            // The first restore drops the clip from the inner save; the second pops the alpha
            // layer and blends it onto the canvas. restore always undoes the most recent save, so
            // the two happen in this order.
            canvas.restore();
            canvas.restore();

            /// Bezier 53 Drawing
            RectF bezier53Rect = CacheForCanvas2.bezier53Rect;
            // Small fillColor10 shape above the figure, between y = 105.15 and 115.55. It has two
            // contours, combined by even-odd filling.
            bezier53Rect.set(146.55f, 105.15f, 157.89f, 115.55f);
            Path bezier53Path = CacheForCanvas2.bezier53Path;
            bezier53Path.reset();
            bezier53Path.moveTo(152.19f, 109.82f);
            bezier53Path.cubicTo(152.7f, 110.01f, 153.22f, 110.07f, 153.73f, 110.01f);
            bezier53Path.cubicTo(154.66f, 109.9f, 155.33f, 109.33f, 155.42f, 108.88f);
            bezier53Path.cubicTo(155.47f, 108.64f, 155.29f, 108.4f, 154.9f, 108.18f);
            bezier53Path.cubicTo(154.14f, 107.76f, 153.49f, 108.07f, 153.08f, 108.4f);
            bezier53Path.cubicTo(152.69f, 108.73f, 152.35f, 109.24f, 152.19f, 109.82f);
            bezier53Path.close();
            bezier53Path.moveTo(156.88f, 115.55f);
            bezier53Path.cubicTo(156.86f, 115.55f, 156.83f, 115.55f, 156.81f, 115.55f);
            bezier53Path.cubicTo(152.08f, 115.21f, 150.69f, 113.03f, 150.29f, 111.75f);
            bezier53Path.cubicTo(150.21f, 111.51f, 150.16f, 111.25f, 150.13f, 111.0f);
            bezier53Path.cubicTo(148.24f, 109.68f, 147.07f, 107.49f, 146.65f, 106.59f);
            bezier53Path.cubicTo(146.41f, 106.08f, 146.63f, 105.48f, 147.13f, 105.24f);
            bezier53Path.cubicTo(147.64f, 105.0f, 148.24f, 105.22f, 148.48f, 105.73f);
            bezier53Path.cubicTo(149.05f, 106.95f, 149.73f, 107.94f, 150.46f, 108.66f);
            bezier53Path.cubicTo(150.75f, 107.96f, 151.21f, 107.33f, 151.8f, 106.84f);
            bezier53Path.cubicTo(153.03f, 105.83f, 154.55f, 105.67f, 155.88f, 106.41f);
            bezier53Path.cubicTo(157.05f, 107.06f, 157.62f, 108.13f, 157.4f, 109.27f);
            bezier53Path.cubicTo(157.13f, 110.67f, 155.73f, 111.8f, 153.98f, 112.02f);
            bezier53Path.cubicTo(153.55f, 112.07f, 153.13f, 112.07f, 152.73f, 112.03f);
            bezier53Path.cubicTo(153.5f, 112.87f, 154.96f, 113.39f, 156.95f, 113.53f);
            bezier53Path.cubicTo(157.51f, 113.57f, 157.93f, 114.06f, 157.89f, 114.61f);
            bezier53Path.cubicTo(157.85f, 115.15f, 157.41f, 115.55f, 156.88f, 115.55f);
            bezier53Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier53Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor10);
            canvas.drawPath(bezier53Path, paint);
        }

        // The face blocks follow. Each compares babyFace with one constant, so a call runs at most
        // one of them, and a null babyFace runs none. They do not depend on countHappiness or
        // animate, so they draw even when the figure behind them is not drawn.
        if (babyFace == BabyFace.BABY_ZERO) {
            /// Group 6
            canvas.save();
            // The marks for this face, and for most others, are placed relative to (144.5,
            // 131.59), inside the main round shape that countHappiness draws.
            canvas.translate(144.5f, 131.59f);
            stack.peek().postTranslate(144.5f, 131.59f);

            /// Bezier 49 Drawing
            RectF bezier49Rect = CacheForCanvas2.bezier49Rect;
            // Lower shape in translucent color11. It spans local x 6.47 to 20.03, which is 150.97
            // to 164.53 in gauge units.
            bezier49Rect.set(6.47f, 13.84f, 20.03f, 21.18f);
            Path bezier49Path = CacheForCanvas2.bezier49Path;
            bezier49Path.reset();
            bezier49Path.moveTo(19.38f, 21.14f);
            bezier49Path.cubicTo(17.67f, 20.53f, 15.55f, 19.94f, 13.18f, 19.94f);
            bezier49Path.cubicTo(10.8f, 19.94f, 8.63f, 20.38f, 6.97f, 21.14f);
            bezier49Path.cubicTo(5.6f, 21.77f, 6.85f, 13.84f, 13.17f, 13.84f);
            bezier49Path.cubicTo(19.5f, 13.84f, 21.1f, 21.76f, 19.38f, 21.14f);
            bezier49Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier49Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color11);
            canvas.drawPath(bezier49Path, paint);

            /// Bezier 50 Drawing
            RectF bezier50Rect = CacheForCanvas2.bezier50Rect;
            // Smaller color7 shape inside the lower one; it is drawn afterwards, so it lies on
            // top.
            bezier50Rect.set(9.95f, 18.19f, 16.69f, 20.35f);
            Path bezier50Path = CacheForCanvas2.bezier50Path;
            bezier50Path.reset();
            bezier50Path.moveTo(9.95f, 20.23f);
            bezier50Path.cubicTo(11.28f, 20.02f, 11.84f, 19.94f, 13.18f, 19.94f);
            bezier50Path.cubicTo(14.52f, 19.94f, 15.86f, 20.15f, 16.69f, 20.35f);
            bezier50Path.cubicTo(16.21f, 19.24f, 14.81f, 18.19f, 13.25f, 18.19f);
            bezier50Path.cubicTo(11.68f, 18.19f, 10.42f, 19.11f, 9.95f, 20.23f);
            bezier50Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier50Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color7);
            canvas.drawPath(bezier50Path, paint);

            /// Bezier 51 Drawing
            RectF bezier51Rect = CacheForCanvas2.bezier51Rect;
            bezier51Rect.set(0.0f, 0.0f, 6.69f, 2.89f);
            Path bezier51Path = CacheForCanvas2.bezier51Path;
            bezier51Path.reset();
            // Left arc of a matching pair in color13. The right arc below is the same outline
            // shifted about 20.3 units in x, e.g. a start x of 5.95 versus 26.27.
            bezier51Path.moveTo(5.95f, 2.89f);
            bezier51Path.cubicTo(5.79f, 2.89f, 5.62f, 2.82f, 5.48f, 2.68f);
            bezier51Path.cubicTo(4.88f, 2.07f, 4.13f, 1.74f, 3.34f, 1.74f);
            bezier51Path.cubicTo(2.56f, 1.74f, 1.8f, 2.07f, 1.21f, 2.68f);
            bezier51Path.cubicTo(0.9f, 2.99f, 0.44f, 2.95f, 0.18f, 2.58f);
            bezier51Path.cubicTo(-0.09f, 2.22f, -0.05f, 1.67f, 0.26f, 1.36f);
            bezier51Path.cubicTo(1.11f, 0.48f, 2.21f, 0.0f, 3.34f, 0.0f);
            bezier51Path.cubicTo(4.48f, 0.0f, 5.57f, 0.48f, 6.43f, 1.36f);
            bezier51Path.cubicTo(6.74f, 1.67f, 6.77f, 2.22f, 6.51f, 2.58f);
            bezier51Path.cubicTo(6.37f, 2.78f, 6.16f, 2.89f, 5.95f, 2.89f);
            bezier51Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier51Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color13);
            canvas.drawPath(bezier51Path, paint);

            /// Bezier 52 Drawing
            RectF bezier52Rect = CacheForCanvas2.bezier52Rect;
            bezier52Rect.set(20.31f, 0.0f, 27.0f, 2.89f);
            Path bezier52Path = CacheForCanvas2.bezier52Path;
            bezier52Path.reset();
            bezier52Path.moveTo(26.27f, 2.89f);
            bezier52Path.cubicTo(26.1f, 2.89f, 25.93f, 2.82f, 25.79f, 2.68f);
            bezier52Path.cubicTo(25.2f, 2.07f, 24.44f, 1.74f, 23.66f, 1.74f);
            bezier52Path.cubicTo(22.87f, 1.74f, 22.12f, 2.07f, 21.52f, 2.68f);
            bezier52Path.cubicTo(21.22f, 2.99f, 20.75f, 2.95f, 20.49f, 2.58f);
            bezier52Path.cubicTo(20.23f, 2.22f, 20.26f, 1.67f, 20.57f, 1.36f);
            bezier52Path.cubicTo(21.43f, 0.48f, 22.52f, 0.0f, 23.66f, 0.0f);
            bezier52Path.cubicTo(24.79f, 0.0f, 25.89f, 0.48f, 26.75f, 1.36f);
            bezier52Path.cubicTo(27.05f, 1.67f, 27.09f, 2.22f, 26.82f, 2.58f);
            bezier52Path.cubicTo(26.68f, 2.78f, 26.47f, 2.89f, 26.27f, 2.89f);
            bezier52Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier52Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color13);
            canvas.drawPath(bezier52Path, paint);

            canvas.restore();

        }

        // BABY_ONE face: an open stroked curve plus a pair of arcs, at the same origin as
        // BABY_ZERO.
        if (babyFace == BabyFace.BABY_ONE) {
            /// Group 15
            canvas.save();
            canvas.translate(144.5f, 131.59f);
            stack.peek().postTranslate(144.5f, 131.59f);

            /// Bezier 54 Drawing
            RectF bezier54Rect = CacheForCanvas2.bezier54Rect;
            bezier54Rect.set(5.62f, 15.16f, 20.87f, 22.01f);
            Path bezier54Path = CacheForCanvas2.bezier54Path;
            bezier54Path.reset();
            // Open curve from (5.62, 22.01) to (20.87, 21.8), stroked 2.7 units wide in
            // translucent strokeColor2.
            bezier54Path.moveTo(5.62f, 22.01f);
            bezier54Path.cubicTo(8.32f, 12.53f, 18.89f, 13.29f, 20.87f, 21.8f);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(2.7f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeMiter(10.0f);
            canvas.save();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor2);
            canvas.drawPath(bezier54Path, paint);

            canvas.restore();

            /// Bezier 55 Drawing
            RectF bezier55Rect = CacheForCanvas2.bezier55Rect;
            bezier55Rect.set(0.0f, 0.0f, 6.66f, 3.14f);
            Path bezier55Path = CacheForCanvas2.bezier55Path;
            bezier55Path.reset();
            bezier55Path.moveTo(5.93f, 3.14f);
            bezier55Path.cubicTo(5.76f, 3.14f, 5.59f, 3.06f, 5.45f, 2.91f);
            bezier55Path.cubicTo(4.86f, 2.25f, 4.11f, 1.89f, 3.33f, 1.89f);
            bezier55Path.cubicTo(2.55f, 1.89f, 1.8f, 2.25f, 1.21f, 2.91f);
            bezier55Path.cubicTo(0.9f, 3.25f, 0.44f, 3.2f, 0.18f, 2.81f);
            bezier55Path.cubicTo(-0.09f, 2.41f, -0.05f, 1.81f, 0.26f, 1.47f);
            bezier55Path.cubicTo(1.11f, 0.52f, 2.2f, 0.0f, 3.33f, 0.0f);
            bezier55Path.cubicTo(4.46f, 0.0f, 5.55f, 0.52f, 6.4f, 1.47f);
            bezier55Path.cubicTo(6.71f, 1.81f, 6.75f, 2.41f, 6.48f, 2.81f);
            bezier55Path.cubicTo(6.34f, 3.03f, 6.13f, 3.14f, 5.93f, 3.14f);
            bezier55Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier55Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color13);
            canvas.drawPath(bezier55Path, paint);

            /// Bezier 56 Drawing
            RectF bezier56Rect = CacheForCanvas2.bezier56Rect;
            bezier56Rect.set(20.23f, 0.0f, 26.89f, 3.14f);
            Path bezier56Path = CacheForCanvas2.bezier56Path;
            bezier56Path.reset();
            bezier56Path.moveTo(25.68f, 2.91f);
            bezier56Path.cubicTo(25.09f, 2.25f, 24.34f, 1.89f, 23.56f, 1.89f);
            bezier56Path.cubicTo(22.78f, 1.89f, 22.02f, 2.25f, 21.43f, 2.91f);
            bezier56Path.cubicTo(21.13f, 3.25f, 20.66f, 3.2f, 20.4f, 2.81f);
            bezier56Path.cubicTo(20.14f, 2.41f, 20.18f, 1.81f, 20.48f, 1.47f);
            bezier56Path.cubicTo(21.34f, 0.52f, 22.43f, 0.0f, 23.56f, 0.0f);
            bezier56Path.cubicTo(24.68f, 0.0f, 25.78f, 0.52f, 26.63f, 1.47f);
            bezier56Path.cubicTo(26.94f, 1.81f, 26.97f, 2.41f, 26.71f, 2.81f);
            bezier56Path.cubicTo(26.57f, 3.03f, 26.36f, 3.14f, 26.16f, 3.14f);
            bezier56Path.cubicTo(25.99f, 3.14f, 25.82f, 3.06f, 25.68f, 2.91f);
            bezier56Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier56Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color13);
            canvas.drawPath(bezier56Path, paint);

            canvas.restore();

        }

        // BABY_TWO face: the BABY_ONE stroke shifted about 0.49 units right (6.11 versus 5.62),
        // with the pair of arcs flipped vertically.
        if (babyFace == BabyFace.BABY_TWO) {
            /// Group 12
            canvas.save();
            canvas.translate(144.5f, 131.59f);
            stack.peek().postTranslate(144.5f, 131.59f);

            /// Bezier 57 Drawing
            RectF bezier57Rect = CacheForCanvas2.bezier57Rect;
            bezier57Rect.set(6.11f, 15.16f, 21.37f, 22.01f);
            Path bezier57Path = CacheForCanvas2.bezier57Path;
            bezier57Path.reset();
            bezier57Path.moveTo(6.11f, 22.01f);
            bezier57Path.cubicTo(8.81f, 12.53f, 19.39f, 13.29f, 21.37f, 21.8f);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(2.7f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeMiter(10.0f);
            canvas.save();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor2);
            canvas.drawPath(bezier57Path, paint);

            canvas.restore();

            /// Bezier 58 Drawing
            RectF bezier58Rect = CacheForCanvas2.bezier58Rect;
            bezier58Rect.set(0.0f, 0.0f, 6.66f, 3.14f);
            Path bezier58Path = CacheForCanvas2.bezier58Path;
            bezier58Path.reset();
            // Vertical flip of the BABY_ONE arc: each y here equals 3.14 minus the matching y
            // there. For example, the point (3.33, 1.89) becomes (3.33, 1.25).
            bezier58Path.moveTo(5.93f, 0.0f);
            bezier58Path.cubicTo(5.76f, 0.0f, 5.59f, 0.08f, 5.45f, 0.23f);
            bezier58Path.cubicTo(4.86f, 0.88f, 4.11f, 1.25f, 3.33f, 1.25f);
            bezier58Path.cubicTo(2.55f, 1.25f, 1.8f, 0.88f, 1.21f, 0.23f);
            bezier58Path.cubicTo(0.9f, -0.11f, 0.44f, -0.07f, 0.18f, 0.33f);
            bezier58Path.cubicTo(-0.09f, 0.73f, -0.05f, 1.32f, 0.26f, 1.66f);
            bezier58Path.cubicTo(1.11f, 2.61f, 2.2f, 3.14f, 3.33f, 3.14f);
            bezier58Path.cubicTo(4.46f, 3.14f, 5.55f, 2.61f, 6.4f, 1.66f);
            bezier58Path.cubicTo(6.71f, 1.32f, 6.75f, 0.73f, 6.48f, 0.33f);
            bezier58Path.cubicTo(6.34f, 0.11f, 6.13f, 0.0f, 5.93f, 0.0f);
            bezier58Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier58Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color13);
            canvas.drawPath(bezier58Path, paint);

            /// Bezier 59 Drawing
            RectF bezier59Rect = CacheForCanvas2.bezier59Rect;
            bezier59Rect.set(20.23f, 0.0f, 26.89f, 3.14f);
            Path bezier59Path = CacheForCanvas2.bezier59Path;
            bezier59Path.reset();
            bezier59Path.moveTo(25.68f, 0.23f);
            bezier59Path.cubicTo(25.09f, 0.88f, 24.34f, 1.25f, 23.56f, 1.25f);
            bezier59Path.cubicTo(22.78f, 1.25f, 22.02f, 0.88f, 21.43f, 0.23f);
            bezier59Path.cubicTo(21.13f, -0.11f, 20.66f, -0.07f, 20.4f, 0.33f);
            bezier59Path.cubicTo(20.14f, 0.73f, 20.18f, 1.32f, 20.48f, 1.66f);
            bezier59Path.cubicTo(21.34f, 2.61f, 22.43f, 3.14f, 23.56f, 3.14f);
            bezier59Path.cubicTo(24.68f, 3.14f, 25.78f, 2.61f, 26.63f, 1.66f);
            bezier59Path.cubicTo(26.94f, 1.32f, 26.97f, 0.73f, 26.71f, 0.33f);
            bezier59Path.cubicTo(26.57f, 0.11f, 26.36f, 0.0f, 26.16f, 0.0f);
            bezier59Path.cubicTo(25.99f, 0.0f, 25.82f, 0.08f, 25.68f, 0.23f);
            bezier59Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier59Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color13);
            canvas.drawPath(bezier59Path, paint);

            canvas.restore();

        }

        // BABY_THREE face, with its own origin at (140.11, 126.31). Each part is drawn in a nested
        // save, and each nested block restores before the next begins. Their translates and
        // rotates are therefore relative to this origin, not to the previous part.
        if (babyFace == BabyFace.BABY_THREE) {
            /// Group 18
            canvas.save();
            canvas.translate(140.11f, 126.31f);
            stack.peek().postTranslate(140.11f, 126.31f);

            /// Group 9
            canvas.save();
            // Right oval centred at local (29.65, 8.77), which is (169.76, 135.08) in gauge units.
            // The 0.15-degree rotation tilts it only slightly.
            canvas.translate(29.65f, 8.77f);
            stack.peek().postTranslate(29.65f, 8.77f);
            canvas.rotate(0.15f);
            stack.peek().postRotate(0.15f);

            /// Oval 29 Drawing
            RectF oval29Rect = CacheForCanvas2.oval29Rect;
            // The oval is 2.09 by 2.94 units around the local origin, so the translate above
            // places its centre directly.
            oval29Rect.set(-2.09f, -2.94f, 2.09f, 2.94f);
            Path oval29Path = CacheForCanvas2.oval29Path;
            oval29Path.reset();
            oval29Path.addOval(oval29Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color12);
            canvas.drawPath(oval29Path, paint);

            canvas.restore();

            /// Group 10
            canvas.save();
            canvas.translate(6.83f, 8.77f);
            stack.peek().postTranslate(6.83f, 8.77f);
            canvas.rotate(0.15f);
            stack.peek().postRotate(0.15f);

            /// Oval 30 Drawing
            RectF oval30Rect = CacheForCanvas2.oval30Rect;
            oval30Rect.set(-2.09f, -2.94f, 2.09f, 2.94f);
            Path oval30Path = CacheForCanvas2.oval30Path;
            oval30Path.reset();
            oval30Path.addOval(oval30Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color12);
            canvas.drawPath(oval30Path, paint);

            canvas.restore();

            /// Group 14
            canvas.save();
            canvas.translate(5.2f, 5.25f);
            stack.peek().postTranslate(5.2f, 5.25f);
            // The rotation comes after the translate, so the shape turns 19.95 degrees about its
            // own local origin at (5.2, 5.25) rather than about the face origin.
            canvas.rotate(19.95f);
            stack.peek().postRotate(19.95f);

            /// Bezier 67 Drawing
            RectF bezier67Rect = CacheForCanvas2.bezier67Rect;
            bezier67Rect.set(-3.88f, -3.11f, 3.88f, 4.56f);
            Path bezier67Path = CacheForCanvas2.bezier67Path;
            bezier67Path.reset();
            bezier67Path.moveTo(1.54f, 2.32f);
            bezier67Path.cubicTo(3.41f, 0.66f, 4.27f, -3.11f, 3.72f, -3.11f);
            bezier67Path.lineTo(-3.88f, 4.56f);
            bezier67Path.cubicTo(-1.92f, 4.56f, 0.01f, 3.68f, 1.54f, 2.32f);
            bezier67Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier67Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor3);
            canvas.drawPath(bezier67Path, paint);

            canvas.restore();

            /// Group 19
            canvas.save();
            canvas.translate(30.61f, 5.03f);
            stack.peek().postTranslate(30.61f, 5.03f);
            canvas.rotate(-7.18f);
            stack.peek().postRotate(-7.18f);

            /// Bezier 69 Drawing
            RectF bezier69Rect = CacheForCanvas2.bezier69Rect;
            bezier69Rect.set(-5.31f, -4.45f, 4.87f, 4.34f);
            Path bezier69Path = CacheForCanvas2.bezier69Path;
            bezier69Path.reset();
            bezier69Path.moveTo(4.87f, 4.34f);
            bezier69Path.cubicTo(1.6f, 4.34f, -5.31f, 0.59f, -5.31f, -4.45f);
            bezier69Path.lineTo(4.87f, 4.34f);
            bezier69Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier69Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(strokeColor);
            canvas.drawPath(bezier69Path, paint);

            canvas.restore();

            /// Bezier 71 Drawing
            RectF bezier71Rect = CacheForCanvas2.bezier71Rect;
            // Stroked curve drawn in the face frame with no extra transform, from (9.07, 27.57) to
            // (26.78, 27.41).
            bezier71Rect.set(9.07f, 22.4f, 26.78f, 27.57f);
            Path bezier71Path = CacheForCanvas2.bezier71Path;
            bezier71Path.reset();
            bezier71Path.moveTo(9.07f, 27.57f);
            bezier71Path.cubicTo(12.21f, 20.42f, 24.48f, 20.99f, 26.78f, 27.41f);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(2.7f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeMiter(10.0f);
            canvas.save();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor2);
            canvas.drawPath(bezier71Path, paint);

            canvas.restore();

            /// Group 5
            canvas.save();
            canvas.translate(29.37f, 12.17f);
            stack.peek().postTranslate(29.37f, 12.17f);
            // Turns this small filled wedge by 139.32 degrees about its translated origin. Its
            // left counterpart below uses 166.59 degrees, so the two similar wedges point in
            // different directions.
            canvas.rotate(139.32f);
            stack.peek().postRotate(139.32f);

            /// Bezier 60 Drawing
            RectF bezier60Rect = CacheForCanvas2.bezier60Rect;
            bezier60Rect.set(-4.65f, -2.34f, 4.65f, 2.34f);
            Path bezier60Path = CacheForCanvas2.bezier60Path;
            bezier60Path.reset();
            bezier60Path.moveTo(4.65f, 2.34f);
            bezier60Path.cubicTo(1.66f, 2.34f, -4.65f, 0.34f, -4.65f, -2.34f);
            bezier60Path.lineTo(4.65f, 2.34f);
            bezier60Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier60Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(strokeColor);
            canvas.drawPath(bezier60Path, paint);

            canvas.restore();

            /// Group 4
            canvas.save();
            canvas.translate(6.2f, 12.17f);
            stack.peek().postTranslate(6.2f, 12.17f);
            canvas.rotate(166.59f);
            stack.peek().postRotate(166.59f);

            /// Bezier 61 Drawing
            RectF bezier61Rect = CacheForCanvas2.bezier61Rect;
            bezier61Rect.set(-5.09f, -2.38f, 5.09f, 2.38f);
            Path bezier61Path = CacheForCanvas2.bezier61Path;
            bezier61Path.reset();
            bezier61Path.moveTo(5.09f, 2.38f);
            bezier61Path.cubicTo(1.82f, 2.38f, -5.09f, 0.35f, -5.09f, -2.38f);
            bezier61Path.lineTo(5.09f, 2.38f);
            bezier61Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier61Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(strokeColor);
            canvas.drawPath(bezier61Path, paint);

            canvas.restore();

            // Closes the face frame opened at the top of this block.
            canvas.restore();

        }

        // BABY_FOUR face, with origin (140.5, 127.59): two ovals of 4.9 by 5.92 units, a stroked
        // curve and two filled accents.
        if (babyFace == BabyFace.BABY_FOUR) {
            /// Group 20
            canvas.save();
            canvas.translate(140.5f, 127.59f);
            stack.peek().postTranslate(140.5f, 127.59f);

            /// Group 17
            canvas.save();
            canvas.translate(28.82f, 6.6f);
            stack.peek().postTranslate(28.82f, 6.6f);
            canvas.rotate(0.15f);
            stack.peek().postRotate(0.15f);

            /// Oval 39 Drawing
            RectF oval39Rect = CacheForCanvas2.oval39Rect;
            oval39Rect.set(-2.45f, -2.96f, 2.45f, 2.96f);
            Path oval39Path = CacheForCanvas2.oval39Path;
            oval39Path.reset();
            oval39Path.addOval(oval39Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color12);
            canvas.drawPath(oval39Path, paint);

            canvas.restore();

            /// Group 18
            canvas.save();
            canvas.translate(6.5f, 6.6f);
            stack.peek().postTranslate(6.5f, 6.6f);
            canvas.rotate(0.15f);
            stack.peek().postRotate(0.15f);

            /// Oval 40 Drawing
            RectF oval40Rect = CacheForCanvas2.oval40Rect;
            oval40Rect.set(-2.45f, -2.96f, 2.45f, 2.96f);
            Path oval40Path = CacheForCanvas2.oval40Path;
            oval40Path.reset();
            oval40Path.addOval(oval40Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color12);
            canvas.drawPath(oval40Path, paint);

            canvas.restore();

            /// Bezier 94 Drawing
            RectF bezier94Rect = CacheForCanvas2.bezier94Rect;
            bezier94Rect.set(8.58f, 20.22f, 24.97f, 25.6f);
            Path bezier94Path = CacheForCanvas2.bezier94Path;
            bezier94Path.reset();
            bezier94Path.moveTo(8.58f, 25.6f);
            bezier94Path.cubicTo(11.48f, 18.17f, 22.84f, 18.76f, 24.97f, 25.43f);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(2.7f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeMiter(10.0f);
            canvas.save();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor2);
            canvas.drawPath(bezier94Path, paint);

            canvas.restore();

            /// Bezier 95 Drawing
            RectF bezier95Rect = CacheForCanvas2.bezier95Rect;
            // This accent has no translate or rotate of its own, so its coordinates are relative
            // to the face origin (140.5, 127.59).
            bezier95Rect.set(0.0f, 0.0f, 9.7f, 6.83f);
            Path bezier95Path = CacheForCanvas2.bezier95Path;
            bezier95Path.reset();
            bezier95Path.moveTo(6.78f, 4.84f);
            bezier95Path.cubicTo(9.11f, 3.37f, 10.18f, 0.0f, 9.49f, 0.0f);
            bezier95Path.lineTo(0.0f, 6.83f);
            bezier95Path.cubicTo(2.46f, 6.83f, 4.86f, 6.05f, 6.78f, 4.84f);
            bezier95Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier95Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor3);
            canvas.drawPath(bezier95Path, paint);

            /// Bezier 96 Drawing
            RectF bezier96Rect = CacheForCanvas2.bezier96Rect;
            bezier96Rect.set(24.97f, 0.0f, 34.67f, 6.92f);
            Path bezier96Path = CacheForCanvas2.bezier96Path;
            bezier96Path.reset();
            bezier96Path.moveTo(34.67f, 6.92f);
            bezier96Path.cubicTo(31.55f, 6.92f, 24.97f, 3.97f, 24.97f, 0.0f);
            bezier96Path.lineTo(34.67f, 6.92f);
            bezier96Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier96Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(strokeColor);
            canvas.drawPath(bezier96Path, paint);

            canvas.restore();

        }

        // BABY_FIVE face at the shared origin (144.5, 131.59): two ovals of 3.76 by 5.92 units and
        // a shallow stroked curve.
        if (babyFace == BabyFace.BABY_FIVE) {
            /// Group 21
            canvas.save();
            canvas.translate(144.5f, 131.59f);
            stack.peek().postTranslate(144.5f, 131.59f);

            /// Group 13
            canvas.save();
            canvas.translate(25.08f, 2.97f);
            stack.peek().postTranslate(25.08f, 2.97f);
            canvas.rotate(0.15f);
            stack.peek().postRotate(0.15f);

            /// Oval 57 Drawing
            RectF oval57Rect = CacheForCanvas2.oval57Rect;
            oval57Rect.set(-1.88f, -2.96f, 1.88f, 2.96f);
            Path oval57Path = CacheForCanvas2.oval57Path;
            oval57Path.reset();
            oval57Path.addOval(oval57Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color12);
            canvas.drawPath(oval57Path, paint);

            canvas.restore();

            /// Group 12
            canvas.save();
            canvas.translate(1.89f, 2.97f);
            stack.peek().postTranslate(1.89f, 2.97f);
            canvas.rotate(0.15f);
            stack.peek().postRotate(0.15f);

            /// Oval 58 Drawing
            RectF oval58Rect = CacheForCanvas2.oval58Rect;
            oval58Rect.set(-1.88f, -2.96f, 1.88f, 2.96f);
            Path oval58Path = CacheForCanvas2.oval58Path;
            oval58Path.reset();
            oval58Path.addOval(oval58Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color12);
            canvas.drawPath(oval58Path, paint);

            canvas.restore();

            /// Bezier 126 Drawing
            RectF bezier126Rect = CacheForCanvas2.bezier126Rect;
            bezier126Rect.set(3.63f, 15.19f, 23.56f, 19.26f);
            Path bezier126Path = CacheForCanvas2.bezier126Path;
            bezier126Path.reset();
            bezier126Path.moveTo(3.63f, 19.26f);
            bezier126Path.cubicTo(7.16f, 13.63f, 20.96f, 14.08f, 23.56f, 19.14f);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(2.7f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeMiter(10.0f);
            canvas.save();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor2);
            canvas.drawPath(bezier126Path, paint);

            canvas.restore();

            canvas.restore();

        }

        // BABY_SIX face. It reuses the cached bezier126 objects and the same curve as BABY_FIVE;
        // only one of the two blocks can run in a call, so the shared objects do not clash. Here
        // the curve is drawn before the ovals.
        if (babyFace == BabyFace.BABY_SIX) {
            /// Group 23
            canvas.save();
            canvas.translate(144.5f, 131.59f);
            stack.peek().postTranslate(144.5f, 131.59f);

            /// Bezier 126 Drawing
            RectF bezier126Rect = CacheForCanvas2.bezier126Rect;
            bezier126Rect.set(3.63f, 15.19f, 23.56f, 19.26f);
            Path bezier126Path = CacheForCanvas2.bezier126Path;
            bezier126Path.reset();
            bezier126Path.moveTo(3.63f, 19.26f);
            bezier126Path.cubicTo(7.16f, 13.63f, 20.96f, 14.08f, 23.56f, 19.14f);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(2.7f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeMiter(10.0f);
            canvas.save();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor2);
            canvas.drawPath(bezier126Path, paint);

            canvas.restore();

            /// Group 22
            canvas.save();
            canvas.translate(25.24f, 3.07f);
            stack.peek().postTranslate(25.24f, 3.07f);
            canvas.rotate(0.15f);
            stack.peek().postRotate(0.15f);

            /// Oval 51 Drawing
            RectF oval51Rect = CacheForCanvas2.oval51Rect;
            // These ovals are 3.64 by 6.14 units, the tallest eyes among the faces at this origin.
            oval51Rect.set(-1.82f, -3.07f, 1.82f, 3.07f);
            Path oval51Path = CacheForCanvas2.oval51Path;
            oval51Path.reset();
            oval51Path.addOval(oval51Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color12);
            canvas.drawPath(oval51Path, paint);

            canvas.restore();

            /// Group 32
            canvas.save();
            canvas.translate(1.83f, 3.07f);
            stack.peek().postTranslate(1.83f, 3.07f);
            canvas.rotate(0.15f);
            stack.peek().postRotate(0.15f);

            /// Oval 52 Drawing
            RectF oval52Rect = CacheForCanvas2.oval52Rect;
            oval52Rect.set(-1.82f, -3.07f, 1.82f, 3.07f);
            Path oval52Path = CacheForCanvas2.oval52Path;
            oval52Path.reset();
            oval52Path.addOval(oval52Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color12);
            canvas.drawPath(oval52Path, paint);

            canvas.restore();

            canvas.restore();

        }

        // BABY_NINE face: two ovals of 3.64 by 5.34 units and a closed curved band, filled in
        // translucent fillColor2 instead of stroked.
        if (babyFace == BabyFace.BABY_NINE) {
            /// Group 26
            canvas.save();
            canvas.translate(144.5f, 131.59f);
            stack.peek().postTranslate(144.5f, 131.59f);

            /// Group 30
            canvas.save();
            canvas.translate(25.15f, 2.67f);
            stack.peek().postTranslate(25.15f, 2.67f);
            canvas.rotate(0.15f);
            stack.peek().postRotate(0.15f);

            /// Oval 23 Drawing
            RectF oval23Rect = CacheForCanvas2.oval23Rect;
            oval23Rect.set(-1.82f, -2.67f, 1.82f, 2.67f);
            Path oval23Path = CacheForCanvas2.oval23Path;
            oval23Path.reset();
            oval23Path.addOval(oval23Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color12);
            canvas.drawPath(oval23Path, paint);

            canvas.restore();

            /// Group 31
            canvas.save();
            canvas.translate(1.82f, 2.67f);
            stack.peek().postTranslate(1.82f, 2.67f);
            canvas.rotate(0.15f);
            stack.peek().postRotate(0.15f);

            /// Oval 24 Drawing
            RectF oval24Rect = CacheForCanvas2.oval24Rect;
            oval24Rect.set(-1.82f, -2.67f, 1.82f, 2.67f);
            Path oval24Path = CacheForCanvas2.oval24Path;
            oval24Path.reset();
            oval24Path.addOval(oval24Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color12);
            canvas.drawPath(oval24Path, paint);

            canvas.restore();

            /// Bezier 62 Drawing
            RectF bezier62Rect = CacheForCanvas2.bezier62Rect;
            bezier62Rect.set(4.12f, 16.46f, 23.64f, 21.31f);
            Path bezier62Path = CacheForCanvas2.bezier62Path;
            bezier62Path.reset();
            bezier62Path.moveTo(13.88f, 21.31f);
            bezier62Path.cubicTo(10.44f, 21.31f, 7.1f, 20.18f, 4.48f, 18.12f);
            bezier62Path.cubicTo(4.05f, 17.78f, 4.0f, 17.19f, 4.37f, 16.79f);
            bezier62Path.cubicTo(4.74f, 16.39f, 5.39f, 16.35f, 5.82f, 16.69f);
            bezier62Path.cubicTo(8.07f, 18.45f, 10.93f, 19.42f, 13.88f, 19.42f);
            bezier62Path.cubicTo(16.84f, 19.42f, 19.7f, 18.45f, 21.94f, 16.69f);
            bezier62Path.cubicTo(22.38f, 16.34f, 23.03f, 16.39f, 23.4f, 16.79f);
            bezier62Path.cubicTo(23.77f, 17.18f, 23.72f, 17.78f, 23.29f, 18.12f);
            bezier62Path.cubicTo(20.67f, 20.18f, 17.33f, 21.31f, 13.88f, 21.31f);
            bezier62Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier62Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor2);
            canvas.drawPath(bezier62Path, paint);

            canvas.restore();

        }

        // BABY_TEN face: the same layered lower shape as BABY_ZERO (color11, then color7 on top)
        // and a pair of arcs 7.71 units wide, each placed by its own nested translate.
        if (babyFace == BabyFace.BABY_TEN) {
            /// Group
            canvas.save();
            canvas.translate(144.5f, 131.59f);
            stack.peek().postTranslate(144.5f, 131.59f);

            /// Bezier 81 Drawing
            RectF bezier81Rect = CacheForCanvas2.bezier81Rect;
            bezier81Rect.set(6.18f, 15.04f, 22.23f, 21.66f);
            Path bezier81Path = CacheForCanvas2.bezier81Path;
            bezier81Path.reset();
            bezier81Path.moveTo(6.95f, 15.07f);
            bezier81Path.cubicTo(8.97f, 15.62f, 11.49f, 16.15f, 14.29f, 16.15f);
            bezier81Path.cubicTo(17.1f, 16.15f, 19.67f, 15.76f, 21.64f, 15.07f);
            bezier81Path.cubicTo(23.25f, 14.5f, 21.78f, 21.66f, 14.29f, 21.66f);
            bezier81Path.cubicTo(6.81f, 21.66f, 4.91f, 14.51f, 6.95f, 15.07f);
            bezier81Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier81Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color11);
            canvas.drawPath(bezier81Path, paint);

            /// Bezier 82 Drawing
            RectF bezier82Rect = CacheForCanvas2.bezier82Rect;
            bezier82Rect.set(10.5f, 18.75f, 18.48f, 21.29f);
            Path bezier82Path = CacheForCanvas2.bezier82Path;
            bezier82Path.reset();
            bezier82Path.moveTo(10.5f, 20.48f);
            bezier82Path.cubicTo(11.6f, 20.97f, 12.92f, 21.29f, 14.49f, 21.29f);
            bezier82Path.cubicTo(16.09f, 21.29f, 17.4f, 20.97f, 18.48f, 20.46f);
            bezier82Path.cubicTo(17.91f, 19.47f, 16.34f, 18.75f, 14.49f, 18.75f);
            bezier82Path.cubicTo(12.64f, 18.75f, 11.06f, 19.47f, 10.5f, 20.48f);
            bezier82Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier82Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color7);
            canvas.drawPath(bezier82Path, paint);

            /// Group 2
            canvas.save();
            // A zero translate, so this arc sits at the face origin. Its twin below is moved 19.26
            // units in x.
            canvas.translate(0.0f, 0.0f);
            stack.peek().postTranslate(0.0f, 0.0f);

            /// Bezier 83 Drawing
            RectF bezier83Rect = CacheForCanvas2.bezier83Rect;
            bezier83Rect.set(0.0f, 0.0f, 7.71f, 2.6f);
            Path bezier83Path = CacheForCanvas2.bezier83Path;
            bezier83Path.reset();
            bezier83Path.moveTo(6.86f, 2.6f);
            bezier83Path.cubicTo(6.67f, 2.6f, 6.47f, 2.54f, 6.31f, 2.41f);
            bezier83Path.cubicTo(5.63f, 1.87f, 4.76f, 1.57f, 3.85f, 1.57f);
            bezier83Path.cubicTo(2.95f, 1.57f, 2.08f, 1.87f, 1.39f, 2.41f);
            bezier83Path.cubicTo(1.04f, 2.7f, 0.51f, 2.66f, 0.2f, 2.33f);
            bezier83Path.cubicTo(-0.1f, 2.0f, -0.06f, 1.5f, 0.3f, 1.22f);
            bezier83Path.cubicTo(1.29f, 0.43f, 2.55f, 0.0f, 3.85f, 0.0f);
            bezier83Path.cubicTo(5.16f, 0.0f, 6.42f, 0.43f, 7.41f, 1.22f);
            bezier83Path.cubicTo(7.77f, 1.5f, 7.81f, 2.0f, 7.5f, 2.33f);
            bezier83Path.cubicTo(7.34f, 2.51f, 7.1f, 2.6f, 6.86f, 2.6f);
            bezier83Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier83Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color13);
            canvas.drawPath(bezier83Path, paint);

            canvas.restore();

            /// Group 3
            canvas.save();
            // Offset of 19.26 units in x, so this copy of the arc sits to the right of the first.
            canvas.translate(19.26001f, 0.0f);
            stack.peek().postTranslate(19.26001f, 0.0f);

            /// Bezier 84 Drawing
            RectF bezier84Rect = CacheForCanvas2.bezier84Rect;
            bezier84Rect.set(0.0f, 0.0f, 7.71f, 2.6f);
            Path bezier84Path = CacheForCanvas2.bezier84Path;
            bezier84Path.reset();
            bezier84Path.moveTo(6.86f, 2.6f);
            bezier84Path.cubicTo(6.67f, 2.6f, 6.47f, 2.54f, 6.31f, 2.41f);
            bezier84Path.cubicTo(5.63f, 1.87f, 4.76f, 1.57f, 3.85f, 1.57f);
            bezier84Path.cubicTo(2.95f, 1.57f, 2.08f, 1.87f, 1.4f, 2.41f);
            bezier84Path.cubicTo(1.04f, 2.7f, 0.51f, 2.66f, 0.2f, 2.33f);
            bezier84Path.cubicTo(-0.1f, 2.0f, -0.06f, 1.5f, 0.3f, 1.22f);
            bezier84Path.cubicTo(1.28f, 0.43f, 2.55f, 0.0f, 3.85f, 0.0f);
            bezier84Path.cubicTo(5.16f, 0.0f, 6.42f, 0.43f, 7.41f, 1.22f);
            bezier84Path.cubicTo(7.77f, 1.5f, 7.81f, 2.0f, 7.5f, 2.33f);
            bezier84Path.cubicTo(7.34f, 2.51f, 7.1f, 2.6f, 6.86f, 2.6f);
            bezier84Path.close();
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            bezier84Path.setFillType(Path.FillType.EVEN_ODD);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color13);
            canvas.drawPath(bezier84Path, paint);

            canvas.restore();

            canvas.restore();

        }

        // BABY_SEVEN face: two ovals of 3.6 by 5.94 units and a nearly straight stroke.
        if (babyFace == BabyFace.BABY_SEVEN) {
            /// Group 35
            canvas.save();
            canvas.translate(144.5f, 131.59f);
            stack.peek().postTranslate(144.5f, 131.59f);

            /// Group 33
            canvas.save();
            canvas.translate(24.93f, 2.98f);
            stack.peek().postTranslate(24.93f, 2.98f);
            canvas.rotate(0.15f);
            stack.peek().postRotate(0.15f);

            /// Oval 13 Drawing
            RectF oval13Rect = CacheForCanvas2.oval13Rect;
            oval13Rect.set(-1.8f, -2.97f, 1.8f, 2.97f);
            Path oval13Path = CacheForCanvas2.oval13Path;
            oval13Path.reset();
            oval13Path.addOval(oval13Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color12);
            canvas.drawPath(oval13Path, paint);

            canvas.restore();

            /// Group 34
            canvas.save();
            canvas.translate(1.81f, 2.98f);
            stack.peek().postTranslate(1.81f, 2.98f);
            canvas.rotate(0.15f);
            stack.peek().postRotate(0.15f);

            /// Oval 14 Drawing
            RectF oval14Rect = CacheForCanvas2.oval14Rect;
            oval14Rect.set(-1.8f, -2.97f, 1.8f, 2.97f);
            Path oval14Path = CacheForCanvas2.oval14Path;
            oval14Path.reset();
            oval14Path.addOval(oval14Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color12);
            canvas.drawPath(oval14Path, paint);

            canvas.restore();

            /// Bezier 106 Drawing
            RectF bezier106Rect = CacheForCanvas2.bezier106Rect;
            // The curve varies in y only between 21.69 and 21.92, so it reads as a straight line.
            // Its width of 3.43 is the thickest of the face strokes.
            bezier106Rect.set(6.06f, 21.69f, 19.75f, 21.92f);
            Path bezier106Path = CacheForCanvas2.bezier106Path;
            bezier106Path.reset();
            bezier106Path.moveTo(6.06f, 21.75f);
            bezier106Path.cubicTo(9.48f, 21.91f, 15.57f, 22.06f, 19.75f, 21.69f);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(3.43f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeMiter(10.0f);
            canvas.save();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor2);
            canvas.drawPath(bezier106Path, paint);

            canvas.restore();

            canvas.restore();

        }

        // BABY_EIGHT face: the same layout as BABY_SEVEN, with ovals 3.64 units wide and a stroke
        // ending 0.01 units shorter.
        if (babyFace == BabyFace.BABY_EIGHT) {
            /// Group 28
            canvas.save();
            canvas.translate(144.5f, 131.59f);
            stack.peek().postTranslate(144.5f, 131.59f);

            /// Group 8
            canvas.save();
            canvas.translate(25.15f, 2.98f);
            stack.peek().postTranslate(25.15f, 2.98f);
            canvas.rotate(0.15f);
            stack.peek().postRotate(0.15f);

            /// Oval 63 Drawing
            RectF oval63Rect = CacheForCanvas2.oval63Rect;
            oval63Rect.set(-1.82f, -2.97f, 1.82f, 2.97f);
            Path oval63Path = CacheForCanvas2.oval63Path;
            oval63Path.reset();
            oval63Path.addOval(oval63Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color12);
            canvas.drawPath(oval63Path, paint);

            canvas.restore();

            /// Group 7
            canvas.save();
            canvas.translate(1.82f, 2.98f);
            stack.peek().postTranslate(1.82f, 2.98f);
            canvas.rotate(0.15f);
            stack.peek().postRotate(0.15f);

            /// Oval 64 Drawing
            RectF oval64Rect = CacheForCanvas2.oval64Rect;
            oval64Rect.set(-1.82f, -2.97f, 1.82f, 2.97f);
            Path oval64Path = CacheForCanvas2.oval64Path;
            oval64Path.reset();
            oval64Path.addOval(oval64Rect, Path.Direction.CW);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color12);
            canvas.drawPath(oval64Path, paint);

            canvas.restore();

            /// Bezier 136 Drawing
            RectF bezier136Rect = CacheForCanvas2.bezier136Rect;
            bezier136Rect.set(6.06f, 21.69f, 19.74f, 21.92f);
            Path bezier136Path = CacheForCanvas2.bezier136Path;
            bezier136Path.reset();
            bezier136Path.moveTo(6.06f, 21.75f);
            bezier136Path.cubicTo(9.48f, 21.91f, 15.56f, 22.06f, 19.74f, 21.69f);
            paint.reset();            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(3.43f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeMiter(10.0f);
            canvas.save();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor2);
            canvas.drawPath(bezier136Path, paint);

            canvas.restore();

            canvas.restore();

        }

        // Matches the save at the start and undoes the resize translate and scale, so the caller's
        // canvas state is restored.
        canvas.restore();

    }

    /**
     * Renders into a new ARGB_8888 bitmap of the given size. originalFrame is set to the bitmap
     * bounds and then used as both source and target, so the design scales by width/311 and
     * height/260. For example, 311 by 311 gives an x scale of 1 and a y scale of 1.196, stretching
     * the gauge vertically.
     */
    public static Bitmap imageOfCanvas2(Context context, int width, int height, String text, boolean animate, boolean countHappiness) {
        // Bitmap.createBitmap throws IllegalArgumentException for a zero or negative width or
        // height, so such input fails here before anything is drawn.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Overwrites the shared static frame. The new frame stays in effect for later drawCanvas2
        // calls that take no targetFrame, so their drawing size follows the most recent bitmap.
        CacheForCanvas2.originalFrame = new RectF(0.0f, 0.0f, width, height);

        // No babyFace is passed, so nothing is highlighted and no face block runs.
        StyleKitBabyGauge.drawCanvas2(canvas, context, text, animate, countHappiness);

        return bitmap;
    }

    /**
     * Same as above, but forwards babyFace, which selects the highlighted band, the white label
     * and the face block.
     */
    public static Bitmap imageOfCanvas2(Context context, int width, int height, String text, boolean animate, boolean countHappiness, BabyFace babyFace) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        CacheForCanvas2.originalFrame = new RectF(0.0f, 0.0f, width, height);

        StyleKitBabyGauge.drawCanvas2(canvas, context, text, animate, countHappiness, babyFace);

        return bitmap;
    }

    /**
     * Read only by resizingBehaviorApply. The draw overloads that take no resizing argument pass
     * AspectFill.
     */
    public enum ResizingBehavior {
        AspectFit, ///< The content is proportionally resized to fit into the target rectangle.
        AspectFill, ///< The content is proportionally resized to completely fill the target rectangle.
        Stretch, ///< The content is stretched to match the entire target rectangle.
        Center ///< The content is centered in the target rectangle, but it is NOT resized.

    }

    /**
     * Writes into result the rectangle where content of rect's size should sit inside target.
     * result is an output parameter, so the caller supplies a RectF to reuse.
     */
    public static void resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target, RectF result) {
        // Equal frames need no scaling, and a null target means there is nothing to fit; both
        // cases copy rect unchanged. equals is called on rect first, so rect must not be null.
        if (rect.equals(target) || target == null) {
            result.set(rect);
            return;
        }

        // Stretch ignores the aspect ratio and takes the target rectangle exactly.
        if (behavior == ResizingBehavior.Stretch) {
            result.set(target);
            return;
        }

        // Ratios of target size to source size on each axis, made positive by abs. A zero source
        // width or height makes the float division give infinity, or NaN if the target is also
        // zero.
        float scales[] = { Math.abs(target.width() / rect.width()), Math.abs(target.height() / rect.height()) };
        float resizeScale = 0.0f;

        // AspectFit takes the smaller ratio, so the whole content fits. AspectFill takes the
        // larger ratio, so the target is covered and content may overflow. Center keeps a scale of
        // 1. Example: a 311 by 260 rect into a 622 by 400 target gives ratios 2 and 1.538, so Fit
        // uses 1.538 and Fill uses 2.
        switch (behavior) {
            case AspectFit:
                resizeScale = Math.min(scales[0], scales[1]);
                break;
            case AspectFill:
                resizeScale = Math.max(scales[0], scales[1]);
                break;
            case Stretch:
                break;
            case Center:
                resizeScale = 1.0f;
                break;
        }

        // Scales the content and centres it on the target. Continuing the example, Fill gives 622
        // by 520 centred on (311, 200), so top = -60 and 60 units spill out above and below. Fit
        // gives 478.4 by 400, with left = 71.8.
        float size[] = { Math.abs(rect.width() * resizeScale), Math.abs(rect.height() * resizeScale) };
        result.set(target.centerX() - size[0] / 2, target.centerY() - size[1] / 2,
                target.centerX() + size[0] / 2, target.centerY() + size[1] / 2);
    }

    /**
     * Static holder for every reusable drawing object, created once when the class loads and
     * shared by all calls. Before each use, the draw method resets each Path, Paint and TextPaint
     * and sets each RectF. Only originalFrame, and whatever textStaticLayout keeps, carry over
     * from one draw to the next.
     */
    private static class CacheForCanvas2 {
        /**
         * The single Paint for all shapes. Correct output depends on the reset before each shape.
         */
        private static Paint paint = new Paint();
        /**
         * Default source and target frame of 680 by 540, used by the overloads that take no frame.
         * imageOfCanvas2 replaces it with its bitmap bounds.
         */
        private static RectF originalFrame = new RectF(0.0f, 0.0f, 680.0f, 540.0f);
        /**
         * Output of resizingBehaviorApply. It is recomputed on every draw before the canvas is
         * translated and scaled.
         */
        private static RectF resizedFrame = new RectF();
        private static RectF bezierRect = new RectF();
        private static Path bezierPath = new Path();
        private static RectF bezier2Rect = new RectF();
        private static Path bezier2Path = new Path();
        private static RectF bezier3Rect = new RectF();
        private static Path bezier3Path = new Path();
        private static RectF bezier4Rect = new RectF();
        private static Path bezier4Path = new Path();
        private static RectF bezier5Rect = new RectF();
        private static Path bezier5Path = new Path();
        private static RectF bezier6Rect = new RectF();
        private static Path bezier6Path = new Path();
        private static RectF bezier7Rect = new RectF();
        private static Path bezier7Path = new Path();
        private static RectF bezier8Rect = new RectF();
        private static Path bezier8Path = new Path();
        private static RectF bezier9Rect = new RectF();
        private static Path bezier9Path = new Path();
        private static RectF bezier10Rect = new RectF();
        private static Path bezier10Path = new Path();
        private static RectF bezier11Rect = new RectF();
        private static Path bezier11Path = new Path();
        private static RectF bezier12Rect = new RectF();
        private static Path bezier12Path = new Path();
        private static RectF bezier13Rect = new RectF();
        private static Path bezier13Path = new Path();
        private static RectF bezier14Rect = new RectF();
        private static Path bezier14Path = new Path();
        private static RectF bezier15Rect = new RectF();
        private static Path bezier15Path = new Path();
        private static RectF bezier16Rect = new RectF();
        private static Path bezier16Path = new Path();
        private static RectF bezier17Rect = new RectF();
        private static Path bezier17Path = new Path();
        private static RectF bezier18Rect = new RectF();
        private static Path bezier18Path = new Path();
        private static RectF bezier19Rect = new RectF();
        private static Path bezier19Path = new Path();
        private static RectF bezier20Rect = new RectF();
        private static Path bezier20Path = new Path();
        private static RectF bezier21Rect = new RectF();
        private static Path bezier21Path = new Path();
        private static RectF bezier22Rect = new RectF();
        private static Path bezier22Path = new Path();
        private static RectF bezier23Rect = new RectF();
        private static Path bezier23Path = new Path();
        private static RectF bezier24Rect = new RectF();
        private static Path bezier24Path = new Path();
        private static RectF bezier25Rect = new RectF();
        private static Path bezier25Path = new Path();
        private static RectF bezier26Rect = new RectF();
        private static Path bezier26Path = new Path();
        private static RectF bezier27Rect = new RectF();
        private static Path bezier27Path = new Path();
        private static RectF bezier28Rect = new RectF();
        private static Path bezier28Path = new Path();
        private static RectF bezier29Rect = new RectF();
        private static Path bezier29Path = new Path();
        private static RectF bezier30Rect = new RectF();
        private static Path bezier30Path = new Path();
        private static RectF bezier31Rect = new RectF();
        private static Path bezier31Path = new Path();
        private static RectF bezier32Rect = new RectF();
        private static Path bezier32Path = new Path();
        private static RectF bezier33Rect = new RectF();
        private static Path bezier33Path = new Path();
        private static RectF bezier34Rect = new RectF();
        private static Path bezier34Path = new Path();
        private static RectF bezier35Rect = new RectF();
        private static Path bezier35Path = new Path();
        private static RectF bezier36Rect = new RectF();
        private static Path bezier36Path = new Path();
        private static RectF bezier37Rect = new RectF();
        private static Path bezier37Path = new Path();
        private static RectF bezier38Rect = new RectF();
        private static Path bezier38Path = new Path();
        private static RectF bezier39Rect = new RectF();
        private static Path bezier39Path = new Path();
        private static RectF bezier40Rect = new RectF();
        private static Path bezier40Path = new Path();
        private static RectF bezier41Rect = new RectF();
        private static Path bezier41Path = new Path();
        private static RectF bezier42Rect = new RectF();
        private static Path bezier42Path = new Path();
        private static RectF bezier43Rect = new RectF();
        private static Path bezier43Path = new Path();
        private static RectF bezier44Rect = new RectF();
        private static Path bezier44Path = new Path();
        private static RectF textRect = new RectF();
        /**
         * Reset and reconfigured before every caption draw.
         */
        private static TextPaint textTextPaint = new TextPaint();
        /**
         * Given the width, alignment, text and paint on each caption draw. What it keeps between
         * calls is up to PaintCodeStaticLayout.
         */
        private static PaintCodeStaticLayout textStaticLayout = new PaintCodeStaticLayout();
        private static RectF group = new RectF();
        private static Path clipPath = new Path();
        private static RectF ovalRect = new RectF();
        private static Path ovalPath = new Path();
        private static RectF group3 = new RectF();
        private static Path clip3Path = new Path();
        private static RectF bezier45Rect = new RectF();
        private static Path bezier45Path = new Path();
        private static RectF group4 = new RectF();
        private static Path clip2Path = new Path();
        private static RectF rectangle2Rect = new RectF();
        private static Path rectangle2Path = new Path();
        private static RectF bezier46Rect = new RectF();
        private static Path bezier46Path = new Path();
        private static RectF bezier47Rect = new RectF();
        private static Path bezier47Path = new Path();
        private static RectF oval2Rect = new RectF();
        private static Path oval2Path = new Path();
        private static RectF group5 = new RectF();
        private static Path clip4Path = new Path();
        private static RectF oval3Rect = new RectF();
        private static Path oval3Path = new Path();
        private static RectF oval4Rect = new RectF();
        private static Path oval4Path = new Path();
        private static RectF group6 = new RectF();
        private static Path clip5Path = new Path();
        private static RectF bezier48Rect = new RectF();
        private static Path bezier48Path = new Path();
        private static RectF bezier53Rect = new RectF();
        private static Path bezier53Path = new Path();
        private static RectF bezier49Rect = new RectF();
        private static Path bezier49Path = new Path();
        private static RectF bezier50Rect = new RectF();
        private static Path bezier50Path = new Path();
        private static RectF bezier51Rect = new RectF();
        private static Path bezier51Path = new Path();
        private static RectF bezier52Rect = new RectF();
        private static Path bezier52Path = new Path();
        private static RectF bezier54Rect = new RectF();
        private static Path bezier54Path = new Path();
        private static RectF bezier55Rect = new RectF();
        private static Path bezier55Path = new Path();
        private static RectF bezier56Rect = new RectF();
        private static Path bezier56Path = new Path();
        private static RectF bezier57Rect = new RectF();
        private static Path bezier57Path = new Path();
        private static RectF bezier58Rect = new RectF();
        private static Path bezier58Path = new Path();
        private static RectF bezier59Rect = new RectF();
        private static Path bezier59Path = new Path();
        private static RectF oval29Rect = new RectF();
        private static Path oval29Path = new Path();
        private static RectF oval30Rect = new RectF();
        private static Path oval30Path = new Path();
        private static RectF bezier67Rect = new RectF();
        private static Path bezier67Path = new Path();
        private static RectF bezier69Rect = new RectF();
        private static Path bezier69Path = new Path();
        private static RectF bezier71Rect = new RectF();
        private static Path bezier71Path = new Path();
        private static RectF bezier60Rect = new RectF();
        private static Path bezier60Path = new Path();
        private static RectF bezier61Rect = new RectF();
        private static Path bezier61Path = new Path();
        private static RectF oval39Rect = new RectF();
        private static Path oval39Path = new Path();
        private static RectF oval40Rect = new RectF();
        private static Path oval40Path = new Path();
        private static RectF bezier94Rect = new RectF();
        private static Path bezier94Path = new Path();
        private static RectF bezier95Rect = new RectF();
        private static Path bezier95Path = new Path();
        private static RectF bezier96Rect = new RectF();
        private static Path bezier96Path = new Path();
        private static RectF oval57Rect = new RectF();
        private static Path oval57Path = new Path();
        private static RectF oval58Rect = new RectF();
        private static Path oval58Path = new Path();
        /**
         * Used by both the BABY_FIVE and the BABY_SIX face blocks; only one of them runs in a
         * call.
         */
        private static RectF bezier126Rect = new RectF();
        private static Path bezier126Path = new Path();
        private static RectF bezier113Rect = new RectF();
        private static Path bezier113Path = new Path();
        private static RectF oval51Rect = new RectF();
        private static Path oval51Path = new Path();
        private static RectF oval52Rect = new RectF();
        private static Path oval52Path = new Path();
        private static RectF oval23Rect = new RectF();
        private static Path oval23Path = new Path();
        private static RectF oval24Rect = new RectF();
        private static Path oval24Path = new Path();
        private static RectF bezier62Rect = new RectF();
        private static Path bezier62Path = new Path();
        private static RectF bezier81Rect = new RectF();
        private static Path bezier81Path = new Path();
        private static RectF bezier82Rect = new RectF();
        private static Path bezier82Path = new Path();
        private static RectF bezier83Rect = new RectF();
        private static Path bezier83Path = new Path();
        private static RectF bezier84Rect = new RectF();
        private static Path bezier84Path = new Path();
        private static RectF oval13Rect = new RectF();
        private static Path oval13Path = new Path();
        private static RectF oval14Rect = new RectF();
        private static Path oval14Path = new Path();
        private static RectF bezier63Rect = new RectF();
        private static Path bezier63Path = new Path();
        private static RectF oval45Rect = new RectF();
        private static Path oval45Path = new Path();
        private static RectF oval46Rect = new RectF();
        private static Path oval46Path = new Path();
        private static RectF bezier106Rect = new RectF();
        private static Path bezier106Path = new Path();
        private static RectF oval63Rect = new RectF();
        private static Path oval63Path = new Path();
        private static RectF oval64Rect = new RectF();
        private static Path oval64Path = new Path();
        private static RectF bezier136Rect = new RectF();
        private static Path bezier136Path = new Path();
    }
}
