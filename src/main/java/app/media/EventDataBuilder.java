/*
 * Copies its positional arguments into a new builder object and returns it. The rectangle is split
 * into width and height, and the point into x and y; every other argument is stored as passed.
 */
package app.media;

import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;

import e7.b_2;

import java.util.Map;

public class EventDataBuilder {
    public static b_2.a_2 build(Map<String, Object> delay, Map<String, Object> custom, Map<String, Object> currentLevelVisibility, Rect group, String event, PointF recommendation, Map<String, Object> tracked, Object results, Uri permittedIdLists) {
        b_2.a_2 builder = new b_2.a_2();
        // A null rectangle or point leaves those builder fields at their defaults; a Rect from
        // (0,0) to (100,40) sets g to 100 and h to 40.
        if (group != null) {
            builder.g = group.width();
            builder.h = group.height();
        }
        builder.i = event;
        if (recommendation != null) {
            builder.j = recommendation.x;
            builder.k = recommendation.y;
        }
        builder.e = results;
        builder.f = permittedIdLists;
        builder.c = currentLevelVisibility;
        builder.d = tracked;
        builder.b = custom;
        builder.a = delay;
        return builder;
    }
}
