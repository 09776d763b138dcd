/*
 * Abstract fragment base that adds nothing to RyFragment yet.
 */
package com.draritra.taxi.ry_trip_customer.show.impl;

import com.draritra.taxi.ry_trip_customer.core.base.show.RyFragment;

public abstract class RyBaseFragment extends RyFragment {
}
