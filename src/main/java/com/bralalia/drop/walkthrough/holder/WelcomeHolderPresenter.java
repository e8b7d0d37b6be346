/*
 * Copies a page's title, description and image from fragment arguments into the view, and skips
 * any value that is absent.
 */
package com.bralalia.drop.walkthrough.holder;

import android.os.Bundle;

import co.startidea.architecture.presentation.presenter.BasePresenter;

public class WelcomeHolderPresenter extends BasePresenter<WelcomeHolderView> {


    public WelcomeHolderPresenter(WelcomeHolderView view) {
        super(view);

    }


    public void argumentsReceive(Bundle arguments) {
        String title = arguments.getString(WelcomeHolderView.TITLE);
        String description = arguments.getString(WelcomeHolderView.DESCRIPTION);
        int image = arguments.getInt(WelcomeHolderView.IMAGE);


        // getString returns null when a key is missing, and the layout text is then left
        // unchanged.
        if (title!=null){
            view.setTitle(title);
        }

        if (description!=null){
            view.setDescription(description);
        }

        // getInt returns 0 for a missing key, so 0 means no image and the layout's own image stays
        // in place.
        if (image>0){
            view.setImage(image);
        }

    }


}
