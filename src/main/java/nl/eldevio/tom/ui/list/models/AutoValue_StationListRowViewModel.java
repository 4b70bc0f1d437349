/*
 * Holds the eleven values shown in one station list row and gives them value semantics. The
 * constructor rejects a null id, title or subTitle, while detail, logoUrl and position may be
 * null. equals and hashCode both cover all eleven fields and treat a null optional field the same
 * way, so two rows with equal content collapse in hash-based collections and compare equal.
 */
package nl.eldevio.tom.ui.list.models;

import com.google.android.gms.maps.model.LatLng;

/**
 * Package-private, so other packages obtain instances only through StationListRowViewModel.create.
 */
final class AutoValue_StationListRowViewModel extends StationListRowViewModel {

    private final String id;

    private final String title;

    private final String detail;

    private final String subTitle;

    private final String logoUrl;

    private final double price;

    private final double distance;

    private final boolean isBeneficial;

    private final int priceColor;

    private final int extraIcon;

    /**
     * May be null; StationListRowViewModel.create always passes null here.
     */
    private final LatLng position;

    /**
     * Parameter order puts isBeneficial before priceColor and extraIcon, which differs from the
     * order of StationListRowViewModel.create, so callers must map arguments by name and not by
     * position.
     */
    AutoValue_StationListRowViewModel(
            String id,
            String title,
            String detail,
            String subTitle,
            String logoUrl,
            double price,
            double distance,
            boolean isBeneficial,
            int priceColor,
            int extraIcon,
            LatLng position) {
        // A null id, title or subTitle throws NullPointerException at construction, so equals and
        // hashCode can dereference these three without checks.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        // detail, logoUrl and position are stored without a check; equals and hashCode test them
        // for null first.
        this.detail = detail;
        if (subTitle == null) {
            throw new NullPointerException("Null subTitle");
        }
        this.subTitle = subTitle;
        this.logoUrl = logoUrl;
        this.price = price;
        this.distance = distance;
        this.isBeneficial = isBeneficial;
        this.priceColor = priceColor;
        this.extraIcon = extraIcon;
        this.position = position;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String detail() {
        return detail;
    }

    @Override
    public String subTitle() {
        return subTitle;
    }

    @Override
    public String logoUrl() {
        return logoUrl;
    }

    @Override
    public double price() {
        return price;
    }

    @Override
    public double distance() {
        return distance;
    }

    @Override
    public boolean isBeneficial() {
        return isBeneficial;
    }

    @Override
    public int priceColor() {
        return priceColor;
    }

    @Override
    public int extraIcon() {
        return extraIcon;
    }

    @Override
    public LatLng position(){
        return position;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, with a null optional printed as "null".
        return "StationListRowViewModel{"
                + "id=" + id + ", "
                + "title=" + title + ", "
                + "detail=" + detail + ", "
                + "subTitle=" + subTitle + ", "
                + "logoUrl=" + logoUrl + ", "
                + "price=" + price + ", "
                + "distance=" + distance + ", "
                + "isBeneficial=" + isBeneficial + ", "
                + "priceColor=" + priceColor + ", "
                + "extraIcon=" + extraIcon + ", "
                + "position=" + position
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any StationListRowViewModel, not just this class, and reads the other side
        // through its accessors.
        if (o instanceof StationListRowViewModel) {
            StationListRowViewModel that = (StationListRowViewModel) o;
            return (this.id.equals(that.id()))
                    && (this.title.equals(that.title()))
                    && ((this.detail == null) ? (that.detail() == null) : this.detail.equals(that.detail()))
                    && (this.subTitle.equals(that.subTitle()))
                    && ((this.logoUrl == null) ? (that.logoUrl() == null) : this.logoUrl.equals(that.logoUrl()))
                    && (Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price()))
                    && (Double.doubleToLongBits(this.distance) == Double.doubleToLongBits(that.distance()))
                    && (this.isBeneficial == that.isBeneficial())
                    && (this.priceColor == that.priceColor())
                    && (this.extraIcon == that.extraIcon())
                    && ((this.position == null) ? (that.position() == null) : this.position.equals(that.position()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in that field's hash. A null field contributes 0, each double folds its high and
        // low 32 bits, and a boolean contributes 1231 or 1237.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= (detail == null) ? 0 : detail.hashCode();
        h$ *= 1000003;
        h$ ^= subTitle.hashCode();
        h$ *= 1000003;
        h$ ^= (logoUrl == null) ? 0 : logoUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (Double.doubleToLongBits(price) >>> 32) ^ Double.doubleToLongBits(price);
        h$ *= 1000003;
        h$ ^= (Double.doubleToLongBits(distance) >>> 32) ^ Double.doubleToLongBits(distance);
        h$ *= 1000003;
        h$ ^= isBeneficial ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= priceColor;
        h$ *= 1000003;
        h$ ^= extraIcon;
        h$ *= 1000003;
        h$ ^= (position == null) ? 0 : position.hashCode();
        return h$;
    }

}
