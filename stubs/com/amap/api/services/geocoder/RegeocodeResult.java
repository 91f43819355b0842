// Stand-in for the Amap search SDK: the answer to a reverse geocode query (never produced here).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
