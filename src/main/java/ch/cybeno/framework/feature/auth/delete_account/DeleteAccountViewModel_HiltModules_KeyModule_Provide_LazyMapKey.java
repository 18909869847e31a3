package ch.cybeno.framework.feature.auth.delete_account;

/**
 * A class used by Hilt to track the keys in the multibinding map.
 */
public final class DeleteAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static DeleteAccountViewModel keepFieldType;
    /**
     * Same key string as the binds entry. Both must name the same class.
     */
    public static String lazyClassKeyName = "ch.cybeno.framework.feature.auth.delete_account.DeleteAccountViewModel";
}
