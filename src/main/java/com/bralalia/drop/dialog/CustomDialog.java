/*
 * Shows an AlertDialog whose title, message, icon and up to two buttons come from a Params object
 * filled in by the nested Builder. The Builder writes each setter's value into its Params, and
 * build hands that same instance to the dialog constructor. When the dialog is created, onCreate
 * inflates the custom layout, binds the views, then copies each Params value into them; a button
 * whose text was never set is hidden.
 */
package com.bralalia.drop.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.startidea.base.BaseDialog;

import com.bralalia.drop.R;

public class CustomDialog extends BaseDialog {

    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.dialog_icon)
    ImageView dialog_icon;
    @BindView(R.id.dialog_message)
    TextView dialog_message;
    @BindView(R.id.dialog_btn_negative)
    Button dialog_btn_negative;
    @BindView(R.id.dialog_btn_positive)
    Button dialog_btn_positive;

    /**
     * Shared with the Builder that made it, so values set on the Builder after build but before
     * onCreate still reach the views.
     */
    private Params P;


    public CustomDialog(Params params) {
        super(params.context);
        this.P = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
        // Must run before the setters below, since the bound view fields stay null until
        // ButterKnife fills them from the inflated layout.
        ButterKnife.bind(this);
        setIcon();
        setMessage();
        setPositive();
        setNegative();
    }

    private void setNegative() {

        // The text alone decides visibility: a null text hides the button with GONE, so it takes
        // no space, even if a listener was given.
        if (P.negativeButtonText != null) {
            dialog_btn_negative.setText(P.negativeButtonText);
            dialog_btn_negative.setOnClickListener(P.negativeButtonListener);
        } else dialog_btn_negative.setVisibility(View.GONE);
    }

    private void setPositive() {
        if (P.positiveButtonText != null) {
            dialog_btn_positive.setText(P.positiveButtonText);
            dialog_btn_positive.setOnClickListener(P.positiveButtonListener);
        } else {
            dialog_btn_positive.setVisibility(View.GONE);
        }
    }

    private void setIcon() {
        // iconId is 0 unless Builder.setIcon was called.
        dialog_icon.setImageResource(P.iconId);
    }

    private void setMessage() {
        dialog_title.setText(P.title);
        dialog_message.setText(P.message);
    }

    /**
     * create Builder and its operation*
     */
    public static class Builder {
        private Params P;

        public Builder(Context context) {
            P = new Params();
            P.context = context;
        }

        public CustomDialog.Builder setTitle(String title) {
            P.title = title;
            return this;
        }

        public CustomDialog.Builder setMessage(String message) {
            P.message = message;
            return this;
        }

        public CustomDialog.Builder setPositiveButton(String text, View.OnClickListener listener) {
            P.positiveButtonText = text;
            P.positiveButtonListener = listener;
            return this;
        }

        public CustomDialog.Builder setNegativeButton(String text, View.OnClickListener listener) {
            P.negativeButtonText = text;
            P.negativeButtonListener = listener;
            return this;
        }

        public CustomDialog.Builder setIcon(int icon) {
            P.iconId = icon;
            return this;
        }

        /**
         * Each call makes a new dialog, but all of them share this Builder's single Params
         * instance.
         */
        public AlertDialog build() {
            return new CustomDialog(P);
        }
    }


    /**
     * store all variables
     */
    public static class Params {

        private Context context;
        private String title, message, positiveButtonText, negativeButtonText;
        private View.OnClickListener positiveButtonListener, negativeButtonListener;
        private int iconId;

    }


}
