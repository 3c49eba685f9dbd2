/*
 * Layout ids for the dummy and rv_dummy layouts, used in DataBinderMapperImpl's lookups.
 */
package live.cupcake.android.structure;

public final class LayoutResources {
    public static final int DUMMY_LAYOUT = 2131492910;
    public static final int RV_DUMMY_LAYOUT = 2131492981;
}
