/*
 * Gson type token whose subclass captures the generic type ArrayList of Facility.
 */
package app.order.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Facility;

import java.util.ArrayList;

class FacilityListType extends TypeToken<ArrayList<Facility>> { }
