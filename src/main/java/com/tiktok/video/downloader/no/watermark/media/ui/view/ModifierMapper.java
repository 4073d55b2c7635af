package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ModifierMapper {
    public static final ModifierMapper INSTANCE=new ModifierMapper();

    // Kinds in declaration order map to final, open, abstract and sealed; null maps to final.
    public final  Modifier2 toModifier(ClassKind classKind){
        Modifier2 modifier;
        if(classKind==null){
            return Modifier2.FINAL;
        }
        // Ordinal 0 and any ordinal above 3 fall through to final, so reordering or adding kinds
        // silently changes the mapping.
        int ordinal=classKind.ordinal();
        if(ordinal==1){
            modifier=Modifier2.OPEN;
        }else if(ordinal==2){
            modifier=Modifier2.ABSTRACT;
        }else if(ordinal==3){
            return Modifier2.SEALED;
        }else{
            return Modifier2.FINAL;
        }
        return modifier;
    }
}
