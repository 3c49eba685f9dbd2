/*
 * Binding type codes matching the values DataBinderMapperImpl stores in layoutIds.
 */
package live.cupcake.android.structure;

public class LayoutTypes {
    public static final int TYPE_DUMMY = 1;
    public static final int TYPE_RV_DUMMY = 2;
}
