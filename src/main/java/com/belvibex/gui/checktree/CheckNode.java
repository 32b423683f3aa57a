/*
 * Keeps a tree node's checked flag in step with its subtree. setSelected pushes a value down to
 * every descendant, and each child then asks its parent to recount. setSelectedNoChild recounts
 * only the node's own children, marks the node checked when all of them are, and repeats this on
 * each ancestor up to the root. Each recount also rewrites the label that toString returns as the
 * name plus checked/total counts.
 */
package com.belvibex.gui.checktree;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

public class CheckNode extends DefaultMutableTreeNode {
    public final static int SINGLE_SELECTION = 0;
    public final static int DIG_IN_SELECTION = 4;
    /**
     * Only DIG_IN_SELECTION enables cascading and recounting; with any other value both setters
     * change just this node's flag and still notify the parent.
     */
    protected int selectionMode;
    protected boolean isSelected;
    public int child_checked=0;
    public int total_child=0;	
    protected String name;
    
    
    public CheckNode() {
	this("");
    }    
    
    public CheckNode(Object userObject){
        this(userObject, true, false);
    }
    
    /**
     * The label starts as the plain userObject text without counts until the first recount; a null
     * userObject throws NullPointerException here.
     */
    public CheckNode(Object userObject, boolean allowsChildren, boolean isSelected){
        super(userObject, allowsChildren);
        this.isSelected = isSelected;
        setSelectionMode(DIG_IN_SELECTION);
        setName(userObject.toString());
    }
     
    public void setSelectionMode(int mode){
        selectionMode = mode;
    }

    public int getSelectionMode(){
        return selectionMode;
    }
    	
    public void setSelected(boolean isSelected){        

        this.isSelected = isSelected;
        
        int cntCheck=0;

        // If DIG_IN_SELECTION and the object is a TreeNode, then we 
        // need to do propagation specific to DIG_IN_SELECTION
        if(selectionMode == DIG_IN_SELECTION && children != null){
                Enumeration enumChildren = children.elements();
                while(enumChildren.hasMoreElements()){	                    
                          CheckNode node = (CheckNode)enumChildren.nextElement();		    
                          // Each child's call runs this node's setSelectedNoChild, so while
                          // checking, this node reads unchecked until the last child is set; the
                          // final recount then sees every child checked.
                          node.setSelected(isSelected);
                          if (node.isChecked()) cntCheck++;
                }	    	    
            
                setName(userObject.toString(),cntCheck,children.size());
        }
        
        
        if ((CheckNode)this.parent !=null) {
           ((CheckNode)this.parent).setSelectedNoChild(((CheckNode)this.parent).isChecked());	
        }        
        
    }

    public void setSelectedNoChild(boolean isSelected){        

        this.isSelected = isSelected;

        int cntCheck=0;

        // If DIG_IN_SELECTION and the object is a TreeNode, then we 
        // need to do propagation specific to DIG_IN_SELECTION
        if(selectionMode == DIG_IN_SELECTION && children != null){
                Enumeration enumChildren = children.elements();
                while(enumChildren.hasMoreElements()){	                    
                          CheckNode node = (CheckNode)enumChildren.nextElement();		      
                          if (node.isChecked()) cntCheck++;
                }	    	    
            
                setName(userObject.toString(),cntCheck,children.size());
                
                // A node is checked only when every child is: 3 of 4 gives unchecked, and a node
                // whose children were all removed (0 of 0) becomes checked whatever value was
                // passed.
                if (cntCheck==children.size()){
                    this.isSelected=true;
                    isSelected=true;
                }else {
                     this.isSelected=false;
                     isSelected=false;   
                }
                
        }
        
        
        // Every parent and child is cast to CheckNode, so a tree holding other node types fails
        // here or in the loops with ClassCastException.
        if ((CheckNode)this.parent !=null) {
           ((CheckNode)getParent()).setSelectedNoChild(((CheckNode)getParent()).isChecked());	
        }
        
    }    
    
    public boolean isChecked(){
      return isSelected;
    }
   
    /**
     * For name "Rules", part 2 and total 5 the label becomes "Rules (2/5)".
     */
    public void setName(String name,int part,int total){
        this.name=name+" ("+part+"/"+total+")";
        child_checked=part;
        total_child=total;
        isChecked();
    }
    
    public void setName(String name){
        this.name=name;
    }
    
    public String toString(){
        return name;
    }    
    
}
