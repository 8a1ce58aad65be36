/*
 * Renders text into a sticker by copying the EditText's text, font, colour and gravity onto a
 * separate TextView and drawing that view offscreen. The bitmap is kept in
 * activity.watermarkBitmap and passed to AddStickerActivity.addSticker.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.videogo.musicvideoeditor.ui.AddStickerActivity;

/**
 * Draws the typed text, in the chosen font, colour and alignment, into a bitmap that becomes a
 * sticker, then closes the text dialog. Empty text only closes it.
 */
public class DoneClickListener implements View.OnClickListener {
    public final AddStickerActivity activity;
    public final TextView textView;

    public DoneClickListener(AddStickerActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        activity.dialog.dismiss();
        if (activity.editText.getText().length() == 0) {
            return;
        }
        textView.setText(activity.editText.getText());
        textView.setTypeface(activity.editText.getTypeface());
        textView.setTextColor(activity.editText.getCurrentTextColor());
        textView.setGravity(activity.editText.getGravity());
        // UNSPECIFIED lets the view take its natural size. layout must run before draw so the text
        // is placed within those bounds.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        // The text is non-empty here, so the measured size is not zero; ARGB_8888 keeps the area
        // around the glyphs transparent.
        Bitmap bitmap = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        textView.draw(new Canvas(bitmap));
        activity.watermarkBitmap = bitmap;
        AddStickerActivity.addSticker(activity, bitmap);
    }
}
