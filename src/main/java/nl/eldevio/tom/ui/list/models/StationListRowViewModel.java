/*
 * Read-only description of one row in the station list, with one accessor per shown value and a
 * static factory that builds the only shown implementation.
 */
package nl.eldevio.tom.ui.list.models;

import com.google.android.gms.maps.model.LatLng;

public abstract class StationListRowViewModel {

    /**
     * Leaves position null in every row built here. isBeneficial is the last argument but is
     * passed on before priceColor to match the constructor's order. A null id, title or subtitle
     * throws NullPointerException.
     */
    public static  StationListRowViewModel create(String id, String title, String detail, String subtitle, String logoUrl, double price, double distance, int priceColor, int extraIcon, boolean isBeneficial){
        return new AutoValue_StationListRowViewModel(id,title,detail,subtitle,logoUrl,price,distance,isBeneficial, priceColor,  extraIcon, null);
    }

    public abstract String id();

    public abstract String title();

    public abstract String detail();

    public abstract String subTitle();

    public abstract String logoUrl();

    public abstract double price();

    public abstract double distance();

    public abstract int priceColor();

    public abstract int extraIcon();

    public abstract boolean isBeneficial();

    public abstract LatLng position();


}
