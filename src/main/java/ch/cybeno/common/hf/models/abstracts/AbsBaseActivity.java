/*
 * Abstract activity base that pairs AppCompatActivity with IBaseActivity, leaving
 * requestPermissons for concrete subclasses to implement.
 */
package ch.cybeno.common.hf.models.abstracts;

import androidx.appcompat.app.AppCompatActivity;

import ch.cybeno.common.hf.models.interfaces.IBaseActivity;

public abstract class AbsBaseActivity extends AppCompatActivity implements IBaseActivity {

}
