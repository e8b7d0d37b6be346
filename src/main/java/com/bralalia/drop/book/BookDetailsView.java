/*
 * What BookDetailsPresenter needs from its screen: a way to close it.
 */
package com.bralalia.drop.book;

public interface BookDetailsView {

    void close();
}
