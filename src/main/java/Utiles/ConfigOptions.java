package Utiles;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marque une option de la config : name est sa clé dans config.yml, les points imbriquent les
 * sections.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigOptions {
	/**
	 * Two fields with the same name read and write one key.
	 */
	String name();
}
