/*
 * Integer ids of bindable variables, used with setVariable and notifyPropertyChanged; for example,
 * 3 is item, which CategoryLevelRecyclerViewBindingImpl checks and notifies.
 */
package dk.telvetro.bilkatogo;

public class BR {
  public static final int _all = 0;

  public static final int fragment = 1;

  public static final int header = 2;

  public static final int item = 3;

  public static final int order = 4;

  public static final int orderHeader = 5;

  public static final int overlayType = 6;

  public static final int product = 7;

  public static final int viewModel = 8;

  public static final int voucherContainer = 9;
}
