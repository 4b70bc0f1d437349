/*
 * Contract for a station filter that narrows a Realm station query and tracks whether a cloud
 * update is still pending.
 */
package nl.eldevio.tom.data.filter;

import io.realm.RealmQuery;

import nl.eldevio.tom.data.models.StationModel;

public interface Filter {
    RealmQuery<StationModel> getFilterQuery(RealmQuery<StationModel> stationsQuery);

    boolean isCloudUpdateRequired();

    void setCloudUpdateRequired(boolean cloudUpdateRequired);
}
