// Stand-in for the view-binding helper that finds a child view by id.
package com.google.android.gms.internal.measurement;

import android.view.View;

public final class a1_2 {
    public static View o(int id, View view) {
        return view.findViewById(id);
    }

    // Serves the calls with a type argument, a1_2.o<X>(id, view). Calls without one take the plain
    // overload above, since Kotlin infers Nothing for an unconstrained result and then fails its cast.
    @SafeVarargs
    public static <T extends View> T o(int id, View view, T... typed) {
        return view.findViewById(id);
    }
}
