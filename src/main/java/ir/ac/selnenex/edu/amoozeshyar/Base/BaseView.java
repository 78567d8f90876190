package ir.ac.selnenex.edu.amoozeshyar.Base;

import android.content.Context;

/**
 * What every screen offers: binding its views, click effects, the three kinds of message, and its
 * context.
 */
public interface BaseView {
    void BindView();

    void SetClickEffects();

    void ShowError(String errorText);

    void ShowSuccess(String successText);

    void ShowWarning(String warningText);

    /**
     * The screen as a Context; NewsActivity returns itself.
     */
    Context context();
}
