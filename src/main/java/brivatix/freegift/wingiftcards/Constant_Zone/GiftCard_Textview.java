/*
 * A TextView that draws its text in the GOTHICB_1.TTF font from the app's assets. Each of the
 * three constructors applies the font, so views built in code and views inflated from XML with or
 * without a style get the same typeface.
 */
package brivatix.freegift.wingiftcards.Constant_Zone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressWarnings("ALL")
public class GiftCard_Textview extends TextView {
    public GiftCard_Textview(Context context) {
        super(context);
        // The typeface is loaded from assets again for every instance. Creation fails if the font
        // file is not present in assets.
        this.setTypeface(Typeface.createFromAsset(context.getAssets(),"GOTHICB_1.TTF"));
    }

    public GiftCard_Textview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(Typeface.createFromAsset(context.getAssets(),"GOTHICB_1.TTF"));
    }

    public GiftCard_Textview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTypeface(Typeface.createFromAsset(context.getAssets(),"GOTHICB_1.TTF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
