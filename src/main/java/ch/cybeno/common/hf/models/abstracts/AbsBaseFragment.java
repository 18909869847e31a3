/*
 * Empty Fragment base that gives fragments the IBaseFragment type.
 */
package ch.cybeno.common.hf.models.abstracts;

import androidx.fragment.app.Fragment;

import ch.cybeno.common.hf.models.interfaces.IBaseFragment;

public abstract class AbsBaseFragment extends Fragment implements IBaseFragment {
}
