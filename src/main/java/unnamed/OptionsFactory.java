package unnamed;

import android.support.annotation.DrawableRes;

import mx.obbevo.R;

/**
 * The sensitive-content categories a title may have (its sensible_category_id).
 */
public class OptionsFactory {
  public static FilterOption[] create() {
    // A new array on every call. The ids are the strings "1" to "3".
    return new FilterOption[] {
      new FilterOption("1", "Contenido violento", "Este título contiene <b>escenas de violencia</b> que pueden herir la sensibilidad.", "violence"),
      new FilterOption("2", "Consumo de drogas", "Este título muestra <b>consumo de drogas</b>.", "drugs"),
      new FilterOption("3", "Contenido para adultos", "Este título es solo para <b>mayores de 18 años</b>.", "adult")
    };
  }

  /** The category of the id, or null when the title has none. */
  public static FilterOption findSensibleFilter(String id) {
    for (FilterOption option : create()) {
      // A null or unknown id gives null, because option.id is never null.
      if (option.id.equals(id)) return option;
    }
    return null;
  }

  @DrawableRes
  public static int getIconResource(String icon) {
    // Every category uses the same icon, and the argument is ignored.
    return R.drawable.sensible_alert;
  }
}
