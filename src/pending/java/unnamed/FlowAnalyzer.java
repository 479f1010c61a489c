/*
 * Computes, for every instruction of a method, the frame of abstract values holding at its start,
 * using data-flow iteration driven by an Interpreter. analyze first records which try/catch blocks
 * cover each instruction. It then walks the control flow with propagateSubroutine to tag the
 * instructions reached from JSR targets with a Subroutine. Finally it runs a worklist: each popped
 * instruction's frame is executed and merged into every successor through mergeFrame or, after
 * RET, mergeSubroutineFrame, and a successor is requeued only when its frame or tag changed. The
 * per-instruction arrays are rebuilt by each analyze call and read afterwards through getFrames
 * and getHandlers, while init, isEdgeRelevant and onControlFlowEdge are hooks for subclasses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.analysis.AnalyzerException;

public class FlowAnalyzer<V extends Sized> implements ClassConstants {

   /**
    * Subroutine tag of each instruction, indexed like the instruction list; once analyze clears
    * the main routine's entries, null means outside any JSR subroutine.
    */
   private Subroutine[] frames;
   private int insnListSize;
   private InsnList instructions;
   private int queueCount;
   /**
    * Marks the indexes currently waiting in queue, so each index is queued at most once and queue
    * never needs more than insnListSize slots.
    */
   private boolean[] queued;
   /**
    * Frame at the start of each instruction, which becomes the result of analyze; an entry stays
    * null when no path reaches that instruction.
    */
   private Frame<V>[] frames2;
   /**
    * Worklist used as a stack with queueCount as its top, so the most recently changed instruction
    * is processed next.
    */
   private int[] queue;
   /**
    * Try/catch blocks covering each instruction, filled at the start of analyze; null where no
    * block covers it.
    */
   private List<OrderedItem>[] catchAtInsn;
   /**
    * Interpreter that creates parameter, empty, exception and return values and is handed to
    * Frame.execute and Frame.merge.
    */
   private final Interpreter<V> analyzer;

   public FlowAnalyzer(Interpreter<V> interpreter) {
      this.analyzer = interpreter;
   }

   // Assigns the subroutine to every instruction reachable from start and collects the JSR instructions met on the way.
   private void propagateSubroutine(int start, Subroutine subroutine, List<PatternNode> jsrInsns) throws AnalyzerException {
      // Pending indexes are kept on an explicit stack, and only the switch defaults recurse. An
      // instruction that already has a tag is skipped, so a later subroutine walk stops wherever
      // it reaches code tagged by an earlier walk.
      ArrayList pending = new ArrayList();
      pending.add(Integer.valueOf(start));

      while(!pending.isEmpty()) {
         int index = ((Integer)pending.remove(pending.size() - 1)).intValue();
         // An index outside the list, such as the fall-through past the last instruction, means
         // execution can run off the code, so it is rejected.
         if(index >= 0 && index < this.insnListSize) {
            if(this.frames[index] == null) {
               this.frames[index] = new Subroutine(subroutine);

               PatternNode insn = this.instructions.get(index);
               if(insn instanceof JumpInsnNode) {
                  // The target of a JSR is not followed here. It is collected so analyze can walk
                  // it as its own subroutine, while the fall-through below still continues in the
                  // current one.
                  if(insn.getType() == 168) {
                     jsrInsns.add(insn);
                  } else {
                     JumpInsnNode jump = (JumpInsnNode)insn;
                     pending.add(Integer.valueOf(this.instructions.indexOf(jump.label)));
                  }
               } else if(insn instanceof TableSwitchInsnNode) {
                  TableSwitchInsnNode tableSwitch = (TableSwitchInsnNode)insn;
                  // The default target is walked recursively at once, and the case labels are
                  // pushed in reverse so they are popped in list order.
                  this.propagateSubroutine(this.instructions.indexOf(tableSwitch.dflt), subroutine, jsrInsns);

                  for(int i = tableSwitch.labels.size() - 1; i >= 0; --i) {
                     LabelNode label = tableSwitch.labels.get(i);
                     pending.add(Integer.valueOf(this.instructions.indexOf(label)));
                  }
               } else if(insn instanceof LookupSwitchInsnNode) {
                  LookupSwitchInsnNode lookupSwitch = (LookupSwitchInsnNode)insn;
                  this.propagateSubroutine(this.instructions.indexOf(lookupSwitch.dflt), subroutine, jsrInsns);

                  for(int i = lookupSwitch.labels.size() - 1; i >= 0; --i) {
                     LabelNode label = lookupSwitch.labels.get(i);
                     pending.add(Integer.valueOf(this.instructions.indexOf(label)));
                  }
               }

               // Handlers covering this instruction are reachable from it and are tagged with the
               // same subroutine.
               List<OrderedItem> handlers = this.catchAtInsn[index];
               if(handlers != null) {
                  Iterator<OrderedItem> iterator = handlers.iterator();

                  while(iterator.hasNext()) {
                     OrderedItem tryCatch = iterator.next();
                     pending.add(Integer.valueOf(this.instructions.indexOf(tryCatch.handler)));
                  }
               }

               // GOTO, ATHROW, RET, the switches and the returns never fall through to the next instruction
               int opcode = insn.getType();
               switch(opcode) {
               case 167:
               case 191:
                  continue;
               default:
                  switch(opcode) {
                  case 169:
                  case 170:
                  case 171:
                  case 172:
                  case 173:
                  case 174:
                  case 175:
                  case 176:
                  case 177:
                     continue;
                  default:
                     ++index;
                     pending.add(Integer.valueOf(index));
                  }
               }
            }
         } else {
            throw new AnalyzerException(null, "Execution can fall off the end of the code");
         }
      }

   }

   /**
    * Merges the frame after a RET into the instruction at index, which follows a JSR. afterRet is
    * first re-initialised from the caller's frame before the JSR together with the subroutine's
    * used-locals flags, then stored or merged as in mergeFrame, and the caller's subroutine tag is
    * merged into the return point's. The return point is queued only if something changed.
    * afterRet is modified in place; analyze passes its working frame here and resets that frame at
    * the next instruction anyway.
    */
   private void mergeSubroutineFrame(int index, Frame<V> beforeJsr, Frame<V> afterRet, Subroutine subroutineBeforeJsr, boolean[] localsUsed) throws AnalyzerException {
      afterRet.init(beforeJsr, localsUsed);
      boolean changed;
      if(this.frames2[index] == null) {
         this.frames2[index] = this.copyFrame(afterRet);
         changed = true;
      } else {
         changed = this.frames2[index].merge(afterRet, this.analyzer);
      }

      if(this.frames[index] != null && subroutineBeforeJsr != null) {
         changed |= this.frames[index].merge(subroutineBeforeJsr);
      }

      if(changed && !this.queued[index]) {
         this.queued[index] = true;
         this.queue[this.queueCount++] = index;
      }

   }

   /**
    * Builds the entry frame: the receiver, then each argument, then empty values up to maxLocals,
    * plus the return value. Example: an instance method (IJ)V with maxLocals 5 gets slot 0 = owner
    * type, 1 = int, 2 = long, 3 = empty second half of the long, and 4 = empty from the filler
    * loop.
    */
   private Frame<V> newInitialFrame(String owner, MethodNode method) {
      Frame<V> frame = this.newFrame(method.maxLocals, method.maxStack);
      int local = 0;
      boolean isInstanceMethod;
      // Access flag 8 is ACC_STATIC; without it, local 0 holds the receiver.
      if((method.access & 8) == 0) {
         isInstanceMethod = true;
      } else {
         isInstanceMethod = false;
      }

      if(isInstanceMethod) {
         HashUtils ownerType = HashUtils.getObjectType(owner);
         frame.setLocal(local, this.analyzer.newParameterValue(isInstanceMethod, local, ownerType));
         ++local;
      }

      HashUtils[] argumentTypes = HashUtils.getArgumentTypes(method.desc);

      for(HashUtils argumentType : argumentTypes) {
         frame.setLocal(local, this.analyzer.newParameterValue(isInstanceMethod, local, argumentType));
         ++local;
         // long and double values take two local slots
         if(argumentType.getSize() == 2) {
            frame.setLocal(local, this.analyzer.newEmptyValue(local));
            ++local;
         }
      }

      while(local < method.maxLocals) {
         frame.setLocal(local, this.analyzer.newEmptyValue(local));
         ++local;
      }

      frame.setReturn(this.analyzer.newValue(HashUtils.getReturnType(method.desc)));
      return frame;
   }

   /**
    * Stores a copy of frame at index on first arrival and otherwise merges it in through the
    * Interpreter; the copy matters because callers keep reusing their working frame. The
    * subroutine tag is set or merged the same way, and the instruction is queued if either one
    * changed and it is not already waiting.
    */
   private void mergeFrame(int index, Frame<V> frame, Subroutine subroutine) throws AnalyzerException {
      boolean changed = false;
      if(this.frames2[index] == null) {
         this.frames2[index] = this.copyFrame(frame);
         changed = true;
      } else {
         changed = this.frames2[index].merge(frame, this.analyzer);
      }

      if(this.frames[index] == null) {
         if(subroutine != null) {
            this.frames[index] = new Subroutine(subroutine);
            changed = true;
         }
      } else if(subroutine != null) {
         changed |= this.frames[index].merge(subroutine);
      }

      if(changed && !this.queued[index]) {
         this.queued[index] = true;
         this.queue[this.queueCount++] = index;
      }

   }

   public Frame<V>[] analyze(String owner, MethodNode method) throws AnalyzerException {
      // abstract (0x400) and native (0x100) methods have no code
      if((method.access & 1280) != 0) {
         return this.frames2 = new Frame[0];
      } else {
         this.instructions = method.instructions;
         this.insnListSize = this.instructions.size();
         this.catchAtInsn = new List[this.insnListSize];
         this.frames2 = new Frame[this.insnListSize];
         this.frames = new Subroutine[this.insnListSize];
         this.queued = new boolean[this.insnListSize];
         this.queue = new int[this.insnListSize];
         this.queueCount = 0;

         // Each try/catch block is listed under every instruction from its start up to, but not
         // including, its end.
         for(int i = 0; i < method.tryCatchBlocks.size(); ++i) {
            OrderedItem tryCatch = method.tryCatchBlocks.get(i);
            int begin = this.instructions.indexOf(tryCatch.start);

            for(int end = this.instructions.indexOf(tryCatch.end); begin < end; ++begin) {
               List<OrderedItem> handlers = this.catchAtInsn[begin];
               if(handlers == null) {
                  handlers = new ArrayList<>();
                  this.catchAtInsn[begin] = handlers;
               }

               handlers.add(tryCatch);
            }
         }

         // The main routine has a null start; propagating it first tags all code reachable without
         // a JSR.
         Subroutine mainRoutine = new Subroutine(null, method.maxLocals, null);
         List<PatternNode> jsrInsns = new ArrayList<>();
         this.propagateSubroutine(0, mainRoutine, jsrInsns);
         Map subroutinesByStart = new HashMap();

         // JSRs are handled in the order they are found. Each distinct target label gets one
         // Subroutine, whose walk may find further JSRs, and later JSRs to the same label are only
         // added as its callers so that RET can flow back to all of them.
         while(!jsrInsns.isEmpty()) {
            JumpInsnNode jsr = (JumpInsnNode)jsrInsns.remove(0);
            Subroutine called = (Subroutine)subroutinesByStart.get(jsr.label);
            if(called == null) {
               called = new Subroutine(jsr.label, method.maxLocals, jsr);
               subroutinesByStart.put(jsr.label, called);
               this.propagateSubroutine(this.instructions.indexOf(jsr.label), called, jsrInsns);
            } else {
               called.callers.add(jsr);
            }
         }

         // Main-routine tags are dropped so that only instructions inside real subroutines keep
         // one; from here on, null means outside any subroutine, and a RET there is an error.
         for(int i = 0; i < this.insnListSize; ++i) {
            if(this.frames[i] != null && this.frames[i].start == null) {
               this.frames[i] = null;
            }
         }

         // Seeds the worklist with the entry frame at instruction 0, then runs the init hook
         // before iterating.
         Frame<V> current = this.newInitialFrame(owner, method);
         this.mergeFrame(0, current, null);
         this.init(owner, method);

         // The loop ends only when no merge reports a change, since every changed frame or tag
         // requeues its instruction.
         while(this.queueCount > 0) {
            int index = this.queue[--this.queueCount];
            Frame<V> oldFrame = this.frames2[index];
            Subroutine subroutine = this.frames[index];
            // The flag is cleared before processing, so an edge from this instruction back to
            // itself can queue it again.
            this.queued[index] = false;
            PatternNode insn = null;

            try {
               insn = method.instructions.get(index);
               int opcode = insn.getType();
               int kind = insn.getKind();
               // instructions of kinds 8, 15 and 14 pass the frame on unchanged
               if(kind != 8 && kind != 15 && kind != 14) {
                  // current is reused: it is reset from this instruction's stored frame and then
                  // executed, which gives the frame after the instruction.
                  current.init(oldFrame).execute(insn, this.analyzer);
                  if(subroutine != null) {
                     subroutine = new Subroutine(subroutine);
                  }

                  if(insn instanceof JumpInsnNode) {
                     JumpInsnNode jump = (JumpInsnNode)insn;
                     // everything but GOTO and JSR may also fall through
                     if(opcode != 167 && opcode != 168) {
                        // Conditional jumps reach both the next instruction and the target, and
                        // each edge is recorded with recordJump, using a null label for the
                        // fall-through.
                        current.recordJump(opcode, null);
                        int next = index + 1;
                        this.mergeFrame(next, current, subroutine);
                        this.onControlFlowEdge(index, next);
                     }

                     int target = this.instructions.indexOf(jump.label);
                     current.recordJump(opcode, jump.label);
                     // A JSR enters a new Subroutine keyed by its label with this JSR as caller,
                     // instead of the current tag.
                     if(opcode == 168) {
                        this.mergeFrame(target, current, new Subroutine(jump.label, method.maxLocals, jump));
                     } else {
                        this.mergeFrame(target, current, subroutine);
                     }

                     this.onControlFlowEdge(index, target);
                  } else if(insn instanceof LookupSwitchInsnNode) {
                     LookupSwitchInsnNode lookupSwitch = (LookupSwitchInsnNode)insn;
                     // The default target comes first, then every case label, and each one
                     // receives the same post-switch frame.
                     int target = this.instructions.indexOf(lookupSwitch.dflt);
                     current.recordJump(opcode, lookupSwitch.dflt);
                     this.mergeFrame(target, current, subroutine);
                     this.onControlFlowEdge(index, target);

                     for(int i = 0; i < lookupSwitch.labels.size(); ++i) {
                        LabelNode label = lookupSwitch.labels.get(i);
                        int labelIndex = this.instructions.indexOf(label);
                        current.recordJump(opcode, label);
                        this.mergeFrame(labelIndex, current, subroutine);
                        this.onControlFlowEdge(index, labelIndex);
                     }
                  } else if(insn instanceof TableSwitchInsnNode) {
                     TableSwitchInsnNode tableSwitch = (TableSwitchInsnNode)insn;
                     int target = this.instructions.indexOf(tableSwitch.dflt);
                     current.recordJump(opcode, tableSwitch.dflt);
                     this.mergeFrame(target, current, subroutine);
                     this.onControlFlowEdge(index, target);

                     for(int i = 0; i < tableSwitch.labels.size(); ++i) {
                        LabelNode label = tableSwitch.labels.get(i);
                        current.recordJump(opcode, label);
                        int labelIndex = this.instructions.indexOf(label);
                        this.mergeFrame(labelIndex, current, subroutine);
                        this.onControlFlowEdge(index, labelIndex);
                     }
                  } else if(opcode == 169) {
                     // RET has no fixed successor. It flows to the instruction after each JSR that
                     // calls this subroutine, but only for callers whose frame is already known.
                     if(subroutine == null) {
                        throw new AnalyzerException(insn, "RET instruction outside of a subroutine");
                     }

                     for(int i = 0; i < subroutine.callers.size(); ++i) {
                        JumpInsnNode caller = subroutine.callers.get(i);
                        int callerIndex = this.instructions.indexOf(caller);
                        if(this.frames2[callerIndex] != null) {
                           int returnIndex = callerIndex + 1;
                           this.mergeSubroutineFrame(returnIndex, this.frames2[callerIndex], current, this.frames[callerIndex], subroutine.local);
                           this.onControlFlowEdge(index, returnIndex);
                        }
                     }
                  } else if(opcode != 191 && (opcode < 172 || opcode > 177)) {
                     if(subroutine != null) {
                        if(insn instanceof VarInsnNode) {
                           int var = ((VarInsnNode)insn).var;
                           boolean[] localsUsed = subroutine.local;
                           localsUsed[var] = true;
                           // long and double values take two local slots
                           if(opcode == 22 || opcode == 24 || opcode == 55 || opcode == 57) {
                              ++var;
                              localsUsed[var] = true;
                           }
                        } else if(insn instanceof IincInsnNode) {
                           int var = ((IincInsnNode)insn).var;
                           subroutine.local[var] = true;
                        }
                     }

                     int next = index + 1;
                     this.mergeFrame(next, current, subroutine);
                     this.onControlFlowEdge(index, next);
                  }
               } else {
                  // Instructions of the skipped kinds hand oldFrame on to the next instruction
                  // unchanged.
                  int next = index + 1;
                  this.mergeFrame(next, oldFrame, subroutine);
                  this.onControlFlowEdge(index, next);
               }

               // Each covering handler is reached with the frame from before the instruction, with
               // its stack cleared and holding only the exception value.
               List<OrderedItem> handlers = this.catchAtInsn[index];
               if(handlers != null) {
                  Iterator<OrderedItem> iterator = handlers.iterator();

                  while(iterator.hasNext()) {
                     OrderedItem tryCatch = iterator.next();
                     String type = tryCatch.type;
                     HashUtils exceptionType;
                     // A null catch type marks a catch-all handler, which is typed as Throwable.
                     if(type == null) {
                        exceptionType = HashUtils.getObjectType("java/lang/Throwable");
                     } else {
                        exceptionType = HashUtils.getObjectType(type);
                     }

                     if(this.isHandlerActive(index, tryCatch)) {
                        Frame<V> handlerFrame = this.copyFrame(oldFrame);
                        handlerFrame.clearStack();
                        handlerFrame.push(this.analyzer.newExceptionValue(tryCatch, handlerFrame, exceptionType));
                        this.mergeFrame(this.instructions.indexOf(tryCatch.handler), handlerFrame, subroutine);
                     }
                  }
               }
            } catch (AnalyzerException e) {
               // Errors are rethrown with the failing instruction index, and an AnalyzerException
               // keeps its own node.
               throw new AnalyzerException(e.node, "Error at instruction " + index + ": " + e.getMessage(), e);
            } catch (RuntimeException e) {
               throw new AnalyzerException(insn, "Error at instruction " + index + ": " + e.getMessage(), e);
            }
         }

         return this.frames2;
      }
   }

   /**
    * Delegates to isEdgeRelevant, which always answers true here, so subclasses can drop handler
    * edges.
    */
   public boolean isHandlerActive(int index, OrderedItem tryCatch) {
      return this.isEdgeRelevant(index, this.instructions.indexOf(tryCatch.handler));
   }

   /**
    * Factory hooks so that subclasses can supply their own Frame types.
    */
   public Frame<V> copyFrame(Frame<? extends V> frame) {
      return new Frame<>(frame);
   }

   public Frame<V> newFrame(int numLocals, int numStack) {
      return new Frame<>(numLocals, numStack);
   }

   public Frame<V>[] getFrames() {
      return this.frames2;
   }

   public List<OrderedItem> getHandlers(int index) {
      return this.catchAtInsn[index];
   }

   /**
    * Hook called once, after the entry frame is merged and before the worklist runs; it does
    * nothing here.
    */
   public void init(String owner, MethodNode method) throws AnalyzerException {}

   public boolean isEdgeRelevant(int from, int to) {
      return true;
   }

   /**
    * Called for normal and RET edges, but not for edges into exception handlers.
    */
   public void onControlFlowEdge(int from, int to) {}
}
