/*
 * Resolves a localized property-type label for display. When a sub-type is given, its resource
 * name from DataSourceManager is looked up as a string resource; otherwise the root type's name is
 * used. A null root type yields the empty string, even if a sub-type is given.
 */
package ch.cybeno.immoapp.utils;

import ch.cybeno.common.hf.managers.DataSourceManager;
import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.ResourceUtil;

public class HolderViewUtils {

    public static String getProperTy(Integer rootPropertyType, Integer subpropertyType) {
        String name = "";
        if (rootPropertyType != null) {
            String unLocalizedString = DataSourceManager.getNamePropertype(rootPropertyType);
            if (subpropertyType != null) {
                String nameSubpro = DataSourceManager.getNameSubPropertype(subpropertyType);
                name = ResourceUtil.getStringResourceByName(ContextHelper.getAppContext(), nameSubpro);
            } else {
                name = ResourceUtil.getStringResourceByName(ContextHelper.getAppContext(), unLocalizedString);
            }
        }
        return name;
    }
}
