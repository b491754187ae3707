/*
 * Pairs a view, which receives the calculation output and creates a PDF, with a presenter that
 * prepares the script runtime, runs a calculation from input and releases it.
 */
package com.elleria.calc.traditional.lakshya.ui;

import com.elleria.calc.common.BaseView;
import com.elleria.calc.traditional.lakshya.model.LakshyaInputDO;
import com.elleria.calc.traditional.lakshya.model.LakshyaOutputDO;

public interface LakshyaContract {

    interface View extends BaseView<Presenter> {

        void createPDF();

        void v8Result(LakshyaOutputDO lakshyaOutput);
    }

    interface Presenter {

        void init();

        void destroy();

        void loadV8(LakshyaInputDO lakshyaInput);
    }
}
