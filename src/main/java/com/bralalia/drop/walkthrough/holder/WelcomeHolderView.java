/*
 * Holds the argument keys shared by the page fragment and its presenter, plus the setters that
 * fill one page.
 */
package com.bralalia.drop.walkthrough.holder;

public interface WelcomeHolderView {
    String TITLE = "TITLE";
    String DESCRIPTION = "DESCRIPTION";
    String IMAGE = "IMAGE";

    void setTitle(String title);

    void setDescription(String description);

    void setImage(int image);
}
