/*
 * Stand-in for the Google Places SDK autocomplete (com.google.android.libraries.places:places; the
 * registry does not serve it). IntentBuilder makes the Intent that opens the stand-in
 * AutocompleteActivity (the app's manifest must declare it); getPlaceFromIntent/getStatusFromIntent
 * read the result that activity returns.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the Intent that opens AutocompleteActivity in this package, then reads that screen's
 * answer back from plain extras. Unlike the Places SDK, which fills only the requested fields,
 * getPlaceFromIntent always builds every field, with a LatLng of 0/0 when the extras are missing;
 * the mode and type filter are passed along but go unread.
 */
public class Autocomplete {

    static final String EXTRA_MODE = "places.mode";
    static final String EXTRA_FIELDS = "places.fields";
    static final String EXTRA_TYPE_FILTER = "places.type_filter";
    static final String EXTRA_PLACE_ID = "places.place.id";
    static final String EXTRA_PLACE_NAME = "places.place.name";
    static final String EXTRA_PLACE_ADDRESS = "places.place.address";
    static final String EXTRA_PLACE_LAT = "places.place.lat";
    static final String EXTRA_PLACE_LNG = "places.place.lng";
    static final String EXTRA_STATUS_CODE = "places.status.code";
    static final String EXTRA_STATUS_MESSAGE = "places.status.message";

    private Autocomplete() {
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private TypeFilter typeFilter;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, AutocompleteActivity.class);
            intent.putExtra(EXTRA_MODE, mode.name());
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field f : fields) {
                names.add(f.name());
            }
            intent.putStringArrayListExtra(EXTRA_FIELDS, names);
            if (typeFilter != null) {
                intent.putExtra(EXTRA_TYPE_FILTER, typeFilter.name());
            }
            return intent;
        }
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra(EXTRA_PLACE_ID), intent.getStringExtra(EXTRA_PLACE_NAME),
                intent.getStringExtra(EXTRA_PLACE_ADDRESS),
                new LatLng(intent.getDoubleExtra(EXTRA_PLACE_LAT, 0), intent.getDoubleExtra(EXTRA_PLACE_LNG, 0)));
    }

    public static Status getStatusFromIntent(Intent intent) {
        return new Status(intent.getIntExtra(EXTRA_STATUS_CODE, 13), intent.getStringExtra(EXTRA_STATUS_MESSAGE));
    }
}
