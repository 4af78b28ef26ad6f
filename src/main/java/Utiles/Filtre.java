/*
 * Starts the particle effect a player picked by sending it to the matching Maths method, and
 * answers two questions about a player: whether no effect task is running and whether they hold
 * every listed effect permission. The Maths effect methods toggle, so given a player who already
 * has an entry in Maths.effectTasks they only stop it; Filtre therefore stops any running task
 * first, so a call always swaps in the new effect.
 */
package Utiles;

import org.bukkit.entity.Player;

public class Filtre {
        /**
         * The four shapes the dispatch can choose; each maps to one Maths method.
         */
        public enum EffectType{
            CERCLE,
            LINE,
            ATOM,
            HELIX
        }
        /**
         * Not read by the dispatch method, whose parameter of the same name shadows this static
         * field.
         */
        public static EffectType effectType;
        /**
         * radius is passed on to every shape except ATOM, whose Maths method has no radius
         * argument; speed and particleType go to all four.
         */
        public static void Filtre(Player player, float speed, String particleType, float radius,EffectType effectType){
            if (Maths.effectTasks.containsKey(player)){
            // Without this stop, the Maths method below would find the player's entry and just
            // cancel the old effect instead of starting the chosen one.
            Maths.StopEffect(player);
                // StopEffect has removed the entry, so each case now starts a fresh repeating
                // task. There is no default case, and a null effectType makes the enum switch
                // throw NullPointerException.
                switch (effectType){
                case CERCLE:
                    Maths.EffetCercle(player, particleType, radius, speed);
                    break;
                case LINE:
                    Maths.LineEffect(player, particleType, radius, speed);
                    break;
                case ATOM:
                    Maths.AtomEffect(player, particleType, speed);
                    break;
                case HELIX:
                     Maths.HelixEffect(player, particleType, radius, speed);
                    break;
                }
            } else {
                // No task is registered for this player, so the same dispatch starts the effect
                // directly.
                switch (effectType){
                case CERCLE:
                    Maths.EffetCercle(player, particleType, radius, speed);
                    break;
                case LINE:
                    Maths.LineEffect(player, particleType, radius, speed);
                    break;
                case ATOM:
                    Maths.AtomEffect(player, particleType, speed);
                    break;
                case HELIX:
                    Maths.HelixEffect(player, particleType, radius, speed);
                    break;
                }
           }
        }

        /**
         * Returns true when the player has no entry in Maths.effectTasks, meaning no effect is
         * running, and false when one is registered.
         */
        public static boolean EffectActive(Player player) {
            if (!Maths.effectTasks.containsKey(player)){
                return true;
            } else {
                return false;
            }
        }
        public static boolean Permission(Player p){
         // Every check is joined with &&, so this is true only when the player holds all of these
         // nodes, fe.* included. A single missing node, for example fe.magecrit.helix, makes the
         // whole method return false.
         if (p.hasPermission("fe.*") && p.hasPermission("fe.heart.circle") &&
    p.hasPermission("fe.heart.line") && p.hasPermission("fe.note.circle") && p.hasPermission("fe.note.line")
             && p.hasPermission("fe.fire.circle") && p.hasPermission("fe.fire.line") && p.hasPermission("fe.fire.atom") &&
              p.hasPermission("fe.water.circle") && p.hasPermission("fe.water.line") && p.hasPermission("fe.water.atom") &&
               p.hasPermission("fe.lava.circle") && p.hasPermission("fe.lava.line") && p.hasPermission("fe.lava.atom") &&
                p.hasPermission("fe.spark.circle") && p.hasPermission("fe.spark.line") &&
                 p.hasPermission("fe.witch.circle") && p.hasPermission("fe.witch.line") &&
                  p.hasPermission("fe.happy.circle") && p.hasPermission("fe.happy.line") && p.hasPermission("fe.happy.atom") &&
                   p.hasPermission("fe.magecrit.circle") && p.hasPermission("fe.magecrit.line") && p.hasPermission("fe.magecrit.atom") &&
                    p.hasPermission("fe.splash.circle") && p.hasPermission("fe.splash.line") && p.hasPermission("fe.splash.atom") &&
                     p.hasPermission("fe.snow.circle") && p.hasPermission("fe.snow.line") &&
                     p.hasPermission("fe.enchant.circle") && p.hasPermission("fe.enchant.line") && p.hasPermission("fe.enchant.atom") &&
                      p.hasPermission("fe.angry.circle") && p.hasPermission("fe.angry.line") && p.hasPermission("fe.potion.circle")
                      && p.hasPermission("fe.potion.line") && p.hasPermission("fe.star.circle") && p.hasPermission("fe.star.line") &&
                       p.hasPermission("fe.smoke.circle") && p.hasPermission("fe.smoke.line") && p.hasPermission("fe.smoke.atom") &&
                        p.hasPermission("fe.crit.circle") && p.hasPermission("fe.crit.line") && p.hasPermission("fe.crit.atom") &&
                         p.hasPermission("fe.rainbow.circle") && p.hasPermission("fe.rainbow.line") && p.hasPermission("fe.rainbow.atom") &&
                          p.hasPermission("fe.blood.circle") && p.hasPermission("fe.blood.line") && p.hasPermission("fe.blood.atom")
                          && p.hasPermission("fe.cloud.circle") && p.hasPermission("fe.cloud.line") &&
                          p.hasPermission("fe.ender.circle") && p.hasPermission("fe.ender.line") &&
                           p.hasPermission("fe.flame.helix") && p.hasPermission("fe.ender.helix") &&
                             p.hasPermission("fe.blood.helix") && p.hasPermission("fe.water.helix") &&
                              p.hasPermission("fe.lava.helix") && p.hasPermission("fe.spark.helix") &&
                               p.hasPermission("fe.crit.helix") && p.hasPermission("fe.happy.helix") &&
                                p.hasPermission("fe.star.helix") && p.hasPermission("fe.splash.helix") &&
                                 p.hasPermission("fe.smoke.helix") && p.hasPermission("fe.enchant.helix") &&
                                  p.hasPermission("fe.snow.helix") && p.hasPermission("fe.magecrit.helix")) {
             return true;
         } else {
             return false;
         }
        }
}
