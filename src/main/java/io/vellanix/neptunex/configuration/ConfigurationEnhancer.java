/*
 * Proxy calls to methods declared on AutoConfiguration or Object go to the driver's public method
 * with the same name and parameter types. Every other call reads a key derived from the method
 * name, passing the method's return type to the driver. PARENT must be set before enhance() is
 * called.
 */
package io.vellanix.neptunex.configuration;

import io.vellanix.neptunex.configuration.driver.YamlConfigurationDriver;
import io.vellanix.neptunex.configuration.exceptions.AutoConfigurationException;
import io.vellanix.neptunex.configuration.features.AutoConfiguration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Proxy;

/**
 * 将 AutoConfiguration 接口绑定到 PARENT 下的 config.yml
 *
 * 接口的 getXxx() 读取配置中的 xxx, 配置节以 Map 返回; get/set/save/reload 作用于该文件
 */
public class ConfigurationEnhancer {

    public static File PARENT;

    @SuppressWarnings("unchecked")
    public static <T extends AutoConfiguration> T enhance(Class<T> type) throws AutoConfigurationException, IOException {
        if (!type.isInterface()) {
            throw new AutoConfigurationException(type.getName() + " must be an interface");
        }
        // With PARENT null, config.yml is looked up in the working directory.
        File file = new File(PARENT, "config.yml");
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        YamlConfigurationDriver driver = new YamlConfigurationDriver(file);
        T instance = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == AutoConfiguration.class || method.getDeclaringClass() == Object.class) {
                // Object methods such as toString and equals therefore run on the driver, not on
                // the proxy.
                return YamlConfigurationDriver.class.getMethod(method.getName(), method.getParameterTypes()).invoke(driver, args);
            }
            // E.g. getMaxLevel() reads maxLevel, while a name without get, such as isDebug(),
            // reads isDebug as it stands.
            String name = method.getName().replaceFirst("^get", "");
            return driver.get(Character.toLowerCase(name.charAt(0)) + name.substring(1), method.getReturnType());
        });
        driver.setInstance(instance);
        return instance;
    }

}
