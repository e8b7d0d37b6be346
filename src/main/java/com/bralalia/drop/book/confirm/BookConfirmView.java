/*
 * Lets the confirmation presenter close its screen through hide().
 */
package com.bralalia.drop.book.confirm;

public interface BookConfirmView {
    void hide();
}
