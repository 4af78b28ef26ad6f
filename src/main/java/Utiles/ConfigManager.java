package Utiles;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Lit et écrit le fichier de config à partir des champs @ConfigOptions de la sous-classe.
 */
public class ConfigManager {
	/**
	 * Subclasses declare options as public fields with ConfigOptions; a field's starting value is
	 * the default written to a new file.
	 */
	private final File file;
	private final List<String> header;

	public ConfigManager(File file, List<String> header) {
		this.file = file;
		this.header = header;
	}

	/**
	 * Charge le fichier s'il existe : chaque option présente remplace la valeur du champ, une
	 * option absente y est écrite avec la valeur du champ, puis le fichier est réécrit.
	 */
	public void load() throws InvalidConfigurationException {
		YamlConfiguration yaml = new YamlConfiguration();
		try {
			if (file.exists()) {
				yaml.load(file);
			}
			// getFields sees only public fields, inherited ones included, so an option on a
			// non-public field is never read or written.
			for (Field field : getClass().getFields()) {
				ConfigOptions option = field.getAnnotation(ConfigOptions.class);
				if (option == null) {
					continue;
				}
				// A key with an empty value reads as null, so it counts as absent and takes the
				// field's value.
				if (yaml.contains(option.name())) {
					field.set(this, yaml.get(option.name()));
				} else {
					yaml.set(option.name(), field.get(this));
				}
			}
			// Le dossier du plugin n'existe pas au premier démarrage
			file.getAbsoluteFile().getParentFile().mkdirs();
			// Each header line becomes a "# " comment at the top of the file.
			yaml.options().header(String.join("\n", header));
			yaml.save(file);
		} catch (IOException | IllegalAccessException | IllegalArgumentException e) {
			// A value of the wrong type counts as a malformed file
			throw new InvalidConfigurationException(e);
		}
	}
}
