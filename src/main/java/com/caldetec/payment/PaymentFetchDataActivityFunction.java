/*
 * Applies one of many small mappings, picked by classId, to an untyped argument. Id 0 reads a UPI
 * option's app name, id 1 casts its input back to Double, and ids 2 and above treat the input as a
 * Material DynamicScheme. Those ids return a fixed Material dynamic color, a fixed Double, or
 * null. The result type therefore depends on the id, so each caller must cast to the type its own
 * id returns.
 */
package com.caldetec.payment;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

import net.one97.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

public final class PaymentFetchDataActivityFunction implements Function {
    public PaymentFetchDataActivityFunction(int i) {
        this.classId = i;
    }

    // Several unrelated functions share this class; classId selects which one runs
    @Override
    public final Object apply(Object obj) {
        // The three boxed constants below are built on every call, before the switch, whichever
        // case runs.
        int i = this.classId;
        Double value80 = Double.valueOf(80.0d);
        Double value90 = Double.valueOf(90.0d);
        Double value30 = Double.valueOf(30.0d);
        Double value10 = Double.valueOf(10.0d);
        switch (i) {
            case 0:
                // The argument must be a UpiOptionsModel, and the result is its appName field.
                return ((UpiOptionsModel) obj).appName;
            case 1:
                // Acts as an identity function on Doubles, and any other input type throws
                // ClassCastException.
                return (Double) obj;
            case 2: {
                // Each scheme branch casts its input, so a non-DynamicScheme argument throws
                // ClassCastException even when that branch returns a constant.
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                // Ids 2, 4, 7, 10, 14, 17, 20, 23, 24 and 27 all return null, so callers using
                // them must accept a null result.
                return null;
            }
            case 3: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                // Ids 3, 12, 16 and 26 return surfaceDim, and so does any id outside 0 to 28,
                // through the default branch.
                return MaterialDynamicColors.surfaceDim;
            }
            case 4: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return null;
            }
            case 5:
            case 18: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                // Ids 5 and 18 share this branch and return the boxed 10.0 built above. In the
                // same way, 8 and 21 return 30.0, 11 and 25 return 90.0, and 15 and 28 return
                // 80.0.
                return value10;
            }
            case 6: {
                DynamicScheme scheme = (DynamicScheme) obj;
                // Ids 6 and 9 both return primaryFixedDarker, and ids 19 and 22 return
                // secondaryFixedDarker.
                return MaterialDynamicColors.primaryFixedDarker;
            }
            case 7: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return null;
            }
            case 8:
            case 21: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return value30;
            }
            case 9: {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.primaryFixedDarker;
            }
            case 10: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return null;
            }
            case 11:
            case 25: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return value90;
            }
            case 12: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return MaterialDynamicColors.surfaceDim;
            }
            case 13: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                // Id 13 is the only branch that builds a new boxed Double, 98.0, which has no
                // shared local.
                return Double.valueOf(98.0d);
            }
            case 14: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return null;
            }
            case 15:
            case 28: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return value80;
            }
            case 16: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return MaterialDynamicColors.surfaceDim;
            }
            case 17: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return null;
            }
            case 19: {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.secondaryFixedDarker;
            }
            case 20: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return null;
            }
            case 22: {
                DynamicScheme scheme = (DynamicScheme) obj;
                return MaterialDynamicColors.secondaryFixedDarker;
            }
            case 23: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return null;
            }
            case 24: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return null;
            }
            case 26: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return MaterialDynamicColors.surfaceDim;
            }
            case 27: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return null;
            }
            default: {
                DynamicScheme scheme = (DynamicScheme) obj;
                DynamicColor background = MaterialDynamicColors.background;
                return MaterialDynamicColors.surfaceDim;
            }
        }
    }

    /**
     * Fixed at construction and used as a selector only. Meaningful values run from 0 to 28, and
     * anything else takes the default branch.
     */
    public final int classId;
}
