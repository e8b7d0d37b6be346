/*
 * Pairs empty presenter and view marker interfaces for the parcel screen.
 */
package com.bralalia.drop.parcel;

public interface ParcelContract {

    interface ParcelPresenterI{

    }

    interface ParcelView{
        
    }

}
