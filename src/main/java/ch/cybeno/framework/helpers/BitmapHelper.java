/*
 * Draws a round badge bitmap in code: a filled circle with white text centred in it, sized in
 * density-independent units.
 */
package ch.cybeno.framework.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class BitmapHelper {
    /**
     * A round marker with the text in its middle.
     */
    public static Bitmap createBitmapFromView(Context context, String text) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes follow screen density: at density 2 the bitmap is 80 px square and the text is 28
        // px.
        int size = (int) (40 * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0, 120, 80));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
        // the glyphs' vertical middle sits on the circle's centre.
        canvas.drawText(text, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return bitmap;
    }
}
