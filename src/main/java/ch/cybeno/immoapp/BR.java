/*
 * Holds the integer ids of data-binding variables. These values match the keys of InnerBrLookup in
 * DataBinderMapperImpl, which turns them back into names.
 */
package ch.cybeno.immoapp;

public class BR {
  public static final int _all = 0;

  public static final int address = 1;

  public static final int headerDataViewState = 2;

  public static final int isAddressDirectionVisible = 3;

  public static final int isAdvertiserContactEnabled = 4;

  public static final int isLoading = 5;

  public static final int onAddressDirectionClick = 6;

  public static final int onContactAdvertiserClick = 7;

  public static final int street = 8;
}
