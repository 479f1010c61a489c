/*
 * Registers an object as a platform MBean only when the JGit configuration allows it, returning
 * the ObjectInstance or null. registerBean reads a boolean from the jmx section for each interface
 * the bean's class itself declares, stopping at the first true. It then builds the object name,
 * drops any bean already under it and registers the new one. Config and JMX failures are logged
 * and yield null instead of an exception.
 */
package unnamed;

import java.io.IOException;
import java.lang.management.ManagementFactory;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.ConfigInvalidException;
import org.eclipse.jgit.util.SystemReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JmxRegistrar {
   private static final Logger LOG = LoggerFactory.getLogger((Class)JmxRegistrar.class);

   private static ObjectName createObjectName(Class<?> beanClass, String category) throws MalformedObjectNameException {
      // For a class named Foo and category repo this gives org.eclipse.jgit/repo:type=Foo; only
      // the simple name is used, so same-named classes in different packages share one name.
      return new ObjectName(String.format("org.eclipse.jgit/%s:type=%s", category, beanClass.getSimpleName()));
   }

   @Nullable
   public static ObjectInstance registerBean(Object bean, String category) {
      try {
         boolean registered = false;

         // A class that declares no interfaces is never registered, since registered stays false.
         for(Class<?> ifc : bean.getClass().getInterfaces()) {
            registered = SystemReader.getInstance().getJGitConfig().getBoolean("jmx", ifc.getSimpleName(), false);
            if (registered) {
               break;
            }
         }

         if (!registered) {
            return null;
         }
      } catch (IOException | ConfigInvalidException e) {
         LOG.error(e.getMessage(), (Throwable)e);
         return null;
      }

      MBeanServer mbeanServer = ManagementFactory.getPlatformMBeanServer();

      try {
         ObjectName obn = createObjectName(bean.getClass(), category);
         // Without this unregister, a second bean of the same class and category would make
         // registerMBean throw InstanceAlreadyExistsException.
         if (mbeanServer.isRegistered(obn)) {
            mbeanServer.unregisterMBean(obn);
         }

         return mbeanServer.registerMBean(bean, obn);
      } catch (MalformedObjectNameException | InstanceAlreadyExistsException | MBeanRegistrationException | NotCompliantMBeanException | InstanceNotFoundException e) {
         LOG.error(e.getMessage(), (Throwable)e);
         return null;
      }
   }
}
