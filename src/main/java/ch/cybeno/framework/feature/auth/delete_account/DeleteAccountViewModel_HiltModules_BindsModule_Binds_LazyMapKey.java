package ch.cybeno.framework.feature.auth.delete_account;

/**
 * A class used by Hilt to track the keys in the multibinding map.
 */
public final class DeleteAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static DeleteAccountViewModel keepFieldType;
    /**
     * Must equal DeleteAccountViewModel's fully qualified name, because the map entry is keyed by
     * this string.
     */
    public static String lazyClassKeyName = "ch.cybeno.framework.feature.auth.delete_account.DeleteAccountViewModel";
}
